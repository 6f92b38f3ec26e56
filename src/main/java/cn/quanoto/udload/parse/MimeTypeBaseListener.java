package cn.quanoto.udload.parse;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link MimeTypeListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class MimeTypeBaseListener implements MimeTypeListener {
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void enterProgram(MimeTypeParser.ProgramContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void exitProgram(MimeTypeParser.ProgramContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void enterTypes(MimeTypeParser.TypesContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void exitTypes(MimeTypeParser.TypesContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void enterType(MimeTypeParser.TypeContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void exitType(MimeTypeParser.TypeContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void enterLabel(MimeTypeParser.LabelContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void exitLabel(MimeTypeParser.LabelContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void enterSpace(MimeTypeParser.SpaceContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void exitSpace(MimeTypeParser.SpaceContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void enterValue(MimeTypeParser.ValueContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void exitValue(MimeTypeParser.ValueContext ctx) { }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void enterEveryRule(ParserRuleContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void exitEveryRule(ParserRuleContext ctx) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void visitTerminal(TerminalNode node) { }
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override public void visitErrorNode(ErrorNode node) { }
}
