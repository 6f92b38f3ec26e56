package cn.quanoto.udload.parse;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link MimeTypeParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface MimeTypeVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link MimeTypeParser#program}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProgram(MimeTypeParser.ProgramContext ctx);

	/**
	 * Visit a parse tree produced by {@link MimeTypeParser#types}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypes(MimeTypeParser.TypesContext ctx);

	/**
	 * Visit a parse tree produced by {@link MimeTypeParser#type}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitType(MimeTypeParser.TypeContext ctx);

	/**
	 * Visit a parse tree produced by {@link MimeTypeParser#label}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLabel(MimeTypeParser.LabelContext ctx);

	/**
	 * Visit a parse tree produced by {@link MimeTypeParser#space}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSpace(MimeTypeParser.SpaceContext ctx);

	/**
	 * Visit a parse tree produced by {@link MimeTypeParser#value}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValue(MimeTypeParser.ValueContext ctx);
}
