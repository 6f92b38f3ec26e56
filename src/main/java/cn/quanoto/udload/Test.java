/*
 * Finds the next free numeric suffix for a name among a list of strings and prints the result for
 * a sample list.
 */
package cn.quanoto.udload;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Test {

    /**
     * Searches the trimmed input for the first match anywhere in it and returns capture group 1,
     * or null when nothing matches; DOTALL lets "." span line breaks.
     */
    public static String get(String s, String regex) {
        Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(s.trim());
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Reads the 1–4 digit number after "name-" in each string, treating non-matches and 0 alike as
     * absent, then sorts ascending and keeps the smallest.
     */
    public static String c(List<String> strings, String name) {

        Optional<Integer> first = strings.stream().map(x -> {
            String regex = String.format("%s-(\\d{1,4})", name);
            String number = get(x, regex);
            if (number == null)
                return 0;
            return Integer.parseInt(number);
        }).filter(x -> x != 0).sorted().findFirst();
        if (first.isPresent()) {

            // Gives the smallest number plus one, prefixed by "-"; in main only "add-1" yields a
            // nonzero number, so this prints "-2".
            return String.format("-%s", first.get() + 1);
        }
        // Returned when no string carries a nonzero suffix.
        return "-1";
    }

    public static void main(String[] args) {
        List<String> strings = new ArrayList<>();

        strings.add("add");
        strings.add("add-1");
        strings.add("add-0");
        strings.add("addd");

        System.out.println(c(strings, "add"));

    }
}
