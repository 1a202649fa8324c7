/*
 * Evaluates a script string produced by another closure. function gets the text, runs it as
 * JavaScript through the context's IMidScript when it starts with "javascript:", and otherwise as
 * Groovy through the work's GroovyProvider. Both paths first call processVars, which swaps each
 * ${name} placeholder for an identifier bound to that context attribute's value. Script failures
 * become GroovyPatternException, and a result of "NULL" or only whitespace is returned as "".
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.RegexUtil;
import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.context.GroovyProvider;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.GroovyPatternException;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.Undefined;

/**
 * Execute Groovy Scripts, or JavaScript when the expression starts with "javascript:"
 */
public class EvalClosure extends Closure<String> {
    private static final long serialVersionUID = 1L;
    private static DiscoLog log = DiscoLog.getLogger(EvalClosure.class);
    private Closure<String> groovyExpression;
    /**
     * Group 1 captures the text between "${" and the first "}", for example "a.b" from "${a.b}".
     */
    private static final Pattern VAR_DEF_PATTERN = Pattern.compile("\\$\\{([^\\}]+)\\}");

    public EvalClosure() {
        super("EVAL_CLOSURE");
    }

    public EvalClosure(Closure<String> groovyExpression) {
        this();
        this.groovyExpression = groovyExpression;
    }

    /**
     * Returns whatever Closure.toNdl produced, whether or not it is an NdlBlock.
     */
    @Override
    public Object toNdl(NdlGrammarWrapper grammar) {
        Object obj = super.toNdl(grammar);
        if (!(obj instanceof NdlBlock)) {
            return obj;
        }
        return obj;
    }

    @Override
    public String function(ExecutionContext ctx) {
        // groovyExpression is null after the no-argument constructor, so it must be set through
        // the other constructor or setGroovyExpression before this runs.
        String groovyExprStr = groovyExpression.function(ctx);
        String output;
        if(groovyExprStr.startsWith("javascript:")) {
            output = executeJavascript(ctx, groovyExprStr.substring("javascript:".length()));
        } else {
            output = executeGroovyScript(ctx, groovyExprStr);
        }
        if (output.equals("NULL") || StringUtil.isWhiteSpace(output)) {
            output = "";
        }
        return output;
    }

    /**
     * A nil script skips evaluation and returns "". An evaluation error is logged and thrown with
     * the runner's log message.
     */
    public static String executeJavascript(ExecutionContext ctx, String Jscript)
    {
        String output = "";
        if (StringUtil.notNil(Jscript))
        {
            GroovyExpressionMapping gem = processVars(Jscript, ctx);
            IMidScript ms = ctx.getMidScript();
            IMidScript scriptRunner = ms.getScript(ctx, gem.expression, gem.variables);
            Object o = scriptRunner.evaluate();
            if (scriptRunner.isEvaluateError()) {
                log.debug("Javascript code failure. " + scriptRunner.getLogMessage());
                throw new GroovyPatternException("JAVASCRIPT_CODE_FAILURE: " + scriptRunner.getLogMessage());
            }
            //null and undefined results become an empty string
            output = ((o == null) || (o instanceof Undefined)) ? "" : o.toString();
        }
        log.debug(output);
        return output;
    }

    /**
     * Same flow as executeJavascript, but the thrown message prefers the runner's evaluate
     * exception message when one exists.
     */
    public static String executeJavascriptWithDetailedException(ExecutionContext ctx, String Jscript)
    {
        String output = "";
        if (StringUtil.notNil(Jscript))
        {
            GroovyExpressionMapping gem = processVars(Jscript, ctx);
            IMidScript ms = ctx.getMidScript();
            IMidScript scriptRunner = ms.getScript(ctx, gem.expression, gem.variables);
            Object o = scriptRunner.evaluate();
            if (scriptRunner.isEvaluateError())
            {
                log.debug( "Javascript code failure. " + scriptRunner.getLogMessage());
                Throwable throughAbleException = scriptRunner.getEvaluateException();
                if (throughAbleException != null)
                {
                    throw new GroovyPatternException( "JAVASCRIPT_CODE_FAILURE: " + throughAbleException.getMessage());
                }
                else
                {
                    throw new GroovyPatternException( "JAVASCRIPT_CODE_FAILURE: " + scriptRunner.getLogMessage());
                }
            }
            //null and undefined results become an empty string
            output = ((o == null) || (o instanceof Undefined)) ? "" : o.toString();
        }
        log.debug(output);
        return output;
    }

    public static String executeGroovyScript(ExecutionContext ctx, String groovyExprStr) {
        GroovyExpressionMapping gem = processVars(groovyExprStr, ctx);
        // Add ctx as a variable
        gem.getVariables().put("ctx", ctx);
        GroovyProvider groovyProvider = ctx.getWork().getGroovyProvider();
        String name = getName(ctx, groovyExprStr);
        try {
            String scriptOutput = groovyProvider.run(gem.getVariables(), name, gem.getExpression());
            return scriptOutput;
        } catch (Throwable e) {
            String message = e.getMessage();
            if (StringUtil.nil(message)) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                message = e.toString() + ". " + sw.toString();
            }
            log.debugex("Groovy code failure. " + e.toString(), e);
            throw new GroovyPatternException(ExceptionCode.GROOVY_CODE_FAILURE,message);
        }
    }

    /**
     * Labels the script run with the pattern name temp attribute, the current step and the
     * expression's hashCode, so identical texts in one step get the same label.
     */
    private static String getName(ExecutionContext ctx, String groovyExprStr) {
        String patternName = ctx.getWork().getTempAttributes().get("patternName");
        String stepName = ctx.getCurrentStep();
        return "Pattern: " + patternName +
                ", Step: " + stepName +
                ", Hash: " + groovyExprStr.hashCode();
    }

    /**
     * Example: "${a.b} + ${x[0]}" becomes "a_b + x_0_" with bindings a_b -> attribute "a.b" and
     * x_0_ -> attribute "x[0]". replaceAll rewrites every occurrence of a placeholder at once.
     * Names that clean up to the same identifier, such as a.b and a_b, share one key, and the
     * later value wins.
     */
    private static GroovyExpressionMapping processVars(String groovyExpression, ExecutionContext ctx) {
        Map<String, Object> variables = new LinkedHashMap<>();
        Matcher matcher = VAR_DEF_PATTERN.matcher(groovyExpression);
        while(matcher.find()) {
            String varname = matcher.group(1);
            String replacePattern = matcher.group();
            Object varValue = ctx.getAttribute(varname);
            varname = varname.replaceAll("[\\.\\[\\]\\{\\}\\(\\)\\*]", "_");
            variables.put(varname, varValue);
            groovyExpression = groovyExpression.replaceAll(RegexUtil.escapeRegex(replacePattern), varname);
        }
        return new GroovyExpressionMapping(groovyExpression, variables);
    }

    /**
     * Pairs the rewritten expression with its ordered variable bindings for the script runners.
     */
    static class GroovyExpressionMapping {
        private String expression;
        private Map<String, Object> variables;

        private GroovyExpressionMapping(String expression, Map<String, Object> variables) {
            this.expression = expression;
            this.variables = variables;
        }

        public String getExpression() {
            return expression;
        }

        public Map<String, Object> getVariables() {
            return variables;
        }
    }

    public Closure<String> getGroovyExpression(){
        return groovyExpression;
    }

    public void setGroovyExpression(Closure<String> groovyExpression){
        this.groovyExpression = groovyExpression;
    }
}
