package cn.quanoto.udload.parse;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link MimeTypeVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public class MimeTypeBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements MimeTypeVisitor<T> {
    /**
     * {@inheritDoc}
     * <p>The default implementation returns the result of calling
     * {@link #visitChildren} on {@code ctx}.</p>
     */
    @Override public T visitProgram(MimeTypeParser.ProgramContext ctx) { return visitChildren(ctx); }
    /**
     * {@inheritDoc}
     * <p>The default implementation returns the result of calling
     * {@link #visitChildren} on {@code ctx}.</p>
     */
    @Override public T visitTypes(MimeTypeParser.TypesContext ctx) { return visitChildren(ctx); }
    /**
     * {@inheritDoc}
     * <p>The default implementation returns the result of calling
     * {@link #visitChildren} on {@code ctx}.</p>
     */
    @Override public T visitType(MimeTypeParser.TypeContext ctx) { return visitChildren(ctx); }
    /**
     * {@inheritDoc}
     * <p>The default implementation returns the result of calling
     * {@link #visitChildren} on {@code ctx}.</p>
     */
    @Override public T visitLabel(MimeTypeParser.LabelContext ctx) { return visitChildren(ctx); }
    /**
     * {@inheritDoc}
     * <p>The default implementation returns the result of calling
     * {@link #visitChildren} on {@code ctx}.</p>
     */
    @Override public T visitSpace(MimeTypeParser.SpaceContext ctx) { return visitChildren(ctx); }
    /**
     * {@inheritDoc}
     * <p>The default implementation returns the result of calling
     * {@link #visitChildren} on {@code ctx}.</p>
     */
    @Override public T visitValue(MimeTypeParser.ValueContext ctx) { return visitChildren(ctx); }
}
