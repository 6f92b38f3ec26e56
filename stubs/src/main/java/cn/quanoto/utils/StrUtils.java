// Stand-in for the maker's commons library, which no registry serves: the members udload calls.
package cn.quanoto.utils;

public class StrUtils {

    /**
     * The path without its trailing slash: "/data/" gives "/data".
     */
    public static String delEndSlash(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
