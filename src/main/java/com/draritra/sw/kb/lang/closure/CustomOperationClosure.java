/*
 * Runs a user-defined script operation once for each attribute map that the attributes declaration
 * closure returns, then turns the script output into variables through the inherited parseContent
 * step. For each map it copies the values into the context attributes and looks up the operation
 * by sysId. It then fills in defaults and checks the parameters against their regexes, and
 * prepends one "var $name = CTX.getAttribute('name');" line per parameter before running the
 * script as JavaScript. The output is stored pretty-printed under the CUSTOM_OPERATION temp
 * attribute, and the map's attributes are removed from the context again. The first failing map
 * ends the loop, and its status is returned.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.GroovyPatternException;
import com.draritra.sw.kb.ResultPrettifier;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.pd.dto.CustomOperationDTO;
import com.draritra.sw.pd.dto.CustomOperationParameterDTO;
import com.draritra.sw.util.JSONUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the CUSTOM_OPERATION operation.
 */
public class CustomOperationClosure extends ParseContentToVariableClosure {
    private static DiscoLog log = DiscoLog.getLogger(CustomOperationClosure.class);
    /**
     * Prefix of the script variables that hold the operation parameters.
     */
    public static final String SPECIAL_SIGN = "$";

    /**
     * Defines the connection attributes.
     */
    private AttributesDeclarationClosure attributesDeclarationClosure;

    /**
     * Sys_id of the operation.
     */
    private String sysId;

    /**
     * The not-found strategy, the parsing strategy and the variable-name closure go to the
     * superclass, which uses them in parseContent.
     */
    public CustomOperationClosure(AttributesDeclarationClosure connectionAttributeClosure,
                                  String sysId, NotFoundClosure notFoundStrategy, MatchUsingStrategyClosure<?> parsingStrategy,
                                  Closure<?> toVariableNames) {
        super(notFoundStrategy, parsingStrategy, toVariableNames);
        setName("CUSTOM_OPERATION");
        attributesDeclarationClosure = connectionAttributeClosure;
        this.sysId = sysId;
    }

    /**
     * This constructor leaves attributesDeclarationClosure and sysId null, so both must be set
     * through the setters before function runs. Otherwise the call at the top of function throws a
     * NullPointerException, which the generic catch turns into FAILURE.
     */
    public CustomOperationClosure() {
        super("CUSTOM_OPERATION");
    }

    @Override
    public OperationStatus function(ExecutionContext ctx) {

        // operationName starts empty, so errors raised before the first lookup report an empty
        // operation name.
        String operationName = "";

        try {
            List<Map<String, String>> attributes = attributesDeclarationClosure.function(ctx);
            // Each map is one set of parameter values. An empty list runs no script and falls
            // through to SUCCESS.
            for (Map<String, String> resultsAttribute : attributes) {
                // The values must be in the context before the script runs, because the generated
                // var lines read them back through CTX.getAttribute.
                resultsAttribute.forEach((attributeName, attributeValue) -> {
                    ctx.setAttribute(attributeName, attributeValue);
                });
                // The lookup is repeated for every map. A missing operation returns FAILURE with
                // OPERATION_MISSING carrying the sysId.
                CustomOperationDTO operation = ctx.getKnowledgeBase().findCustomOperation(sysId);
                if (operation == null) {
                    log.error(ExceptionCode.OPERATION_MISSING.getMessage());
                    return new OperationStatus(OperationStatusType.FAILURE, new ConfigurationException(ExceptionCode.OPERATION_MISSING, sysId));
                }
                operationName = operation.getName();
                try {
                    // checkRegex can add default values to resultsAttribute, so it has to run
                    // before the var lines are built from the map's keys.
                    checkRegex(ctx, resultsAttribute, operation);
                } catch (ConfigurationException ex) {
                    log.error(ex);
                    return new OperationStatus(OperationStatusType.FAILURE, ex);
                }

                //create a var to store each parameter
                StringBuilder sb = new StringBuilder();
                for (String key : resultsAttribute.keySet()) {
                    // For example, the key host yields "var $host= CTX.getAttribute('host');"
                    // followed by a newline.
                    String varParam = "var " + SPECIAL_SIGN + key + "= CTX.getAttribute('" + key + "');" + "\n";
                    sb.append(varParam);
                }
                //get the operation's script and add all the parameters that we found and needed
                String script = sb.toString() + operation.getScript();
                String output = runScript(ctx, script);

                // beautify the json file
                if (JSONUtil.isJSONValid(output)) {
                    String prettyJSON  = ResultPrettifier.jsonToPrettyString(output);
                    // Every map overwrites this temp attribute, so after the loop it holds the
                    // output of the last map.
                    ctx.getWork().getTempAttributes().put("CUSTOM_OPERATION", prettyJSON);
                } else {
                    // When the output contains all three words html, body and head in any case, it
                    // goes through StringUtil.getHTMLValue. The reassigned output is also what
                    // parseContent receives below.
                    if (output.toLowerCase().contains("html") && output.toLowerCase().contains("body") &&
                            output.toLowerCase().contains("head")) {
                        output = StringUtil.getHTMLValue(output);
                    }
                    String xmlPretty = ResultPrettifier.xmlToPrettyString(output);
                    ctx.getWork().getTempAttributes().put("CUSTOM_OPERATION", xmlPretty);
                }

                // The keys include any defaults that checkRegex added, so those attributes are
                // removed from the context as well.
                resultsAttribute.forEach((attributeName, attributeValue) -> {
                    Serializable serializable = ctx.getAttributes().remove(attributeName);
                });
                // The raw or HTML-processed output is parsed here, not the prettified copy stored
                // above.
                final OperationStatus status = parseContent(ctx, output, false);
                if (status.failed()) {
                    return status;
                }
            }
        } catch (CategorizedException e) {
            // When the temp attribute is_debug equals "true", a CategorizedException becomes
            // FAILURE. Otherwise it is logged at debug level and reported as MIXED, with the same
            // exception details.
            if (Boolean.TRUE.toString().equals(ctx.getWork().getTempAttributes().get("is_debug"))) {
                return new OperationStatus(OperationStatusType.FAILURE, new ConfigurationException(ExceptionCode.OPERATION_FAILED_EXECUTE_SCRIPT, operationName, e.getMessage()));
            }
            log.debugex("Exception occurred while executing operation " + operationName + ". " + e.getMessage(), e);
            return new OperationStatus(OperationStatusType.MIXED, new ConfigurationException(ExceptionCode.OPERATION_FAILED_EXECUTE_SCRIPT, operationName, e.getMessage()));
        } catch (Exception e) {
            // Any other exception, including runtime errors from the steps above, yields FAILURE
            // without the underlying message.
            log.error("Exception occurred. ", e);
            return new OperationStatus(OperationStatusType.FAILURE, new ConfigurationException(ExceptionCode.OPERATION_FAILED_EXECUTE_SCRIPT, operationName));
        }

        return new OperationStatus(OperationStatusType.SUCCESS);
    }

    /**
     * This method executes a few validations : if the parameter
     * (which was defined in the NDL) has a regex, it will check
     * the regex validation and if any parameter does not exist
     * the default value is taken from the parameter definition
     *
     * @param ctx               execution context
     * @param resultsAttribute  map of all the parameters and their values
     * @param operation         operation DTO
     */
    private void checkRegex(ExecutionContext ctx, Map<String, String> resultsAttribute, CustomOperationDTO operation) throws ConfigurationException {
        // A null parameter list means there is nothing to default or validate.
        List<CustomOperationParameterDTO> operationParameters = operation.getParameters();
        String paramAttributeFromTheNdl;

        if (operationParameters != null) {
            for (CustomOperationParameterDTO dto : operationParameters) {
                String paramName = dto.getName();

                // Parameters with an empty name are skipped entirely.
                if (StringUtil.notNil(paramName)) {
                    String paramRegex = dto.getValidationRegex();
                    paramAttributeFromTheNdl = resultsAttribute.get(paramName);

                    // A missing or empty value is replaced by the default in both the map and the
                    // context. For example, if port is absent and its default is 22, both get "22"
                    // and the regex is then checked against "22".
                    if(StringUtil.nil(paramAttributeFromTheNdl)){
                        paramAttributeFromTheNdl = dto.getDefaultValue();
                        resultsAttribute.put(paramName, paramAttributeFromTheNdl);
                        ctx.setAttribute(paramName, paramAttributeFromTheNdl);
                        if(StringUtil.nil(paramAttributeFromTheNdl)){
                            // Only a mandatory parameter with neither a value nor a default
                            // throws. An optional one continues with an empty value.
                            if(dto.isMandatory()){
                                throw new ConfigurationException(ExceptionCode.OPERATION_MISSING_REGEX, paramAttributeFromTheNdl);
                            }

                        }
                    }
                    // Null becomes "" so the matcher has an input. A regex such as ^\d+$ then
                    // fails against "" and throws.
                    if(paramAttributeFromTheNdl == null){
                        paramAttributeFromTheNdl = "";
                    }
                    if (StringUtil.notNil(paramRegex)){
                        // An invalid regex throws PatternSyntaxException, which is not caught as a
                        // ConfigurationException by the caller and ends up in its generic catch as
                        // FAILURE.
                        Pattern p = Pattern.compile(paramRegex);
                        Matcher m = p.matcher(paramAttributeFromTheNdl);

                        // find() needs only a matching substring, so \d+ accepts "port22". Anchors
                        // are required to check the whole value.
                        if (!m.find()) {
                            throw new ConfigurationException(ExceptionCode.OPERATION_WRONG_REGEX, paramAttributeFromTheNdl, paramRegex);
                        }
                    }
                }
            }
        }
    }

    /**
     * GroovyPatternException from the JavaScript run is rethrown as a ConfigurationException with
     * OPERATION_SCRIPT_FAILURE and the original message.
     */
    public String runScript(ExecutionContext ctx, String script) {
        String operationOutput;
        try {
            operationOutput = EvalClosure.executeJavascriptWithDetailedException(ctx, script);
        } catch (GroovyPatternException e) {
            throw new ConfigurationException(ExceptionCode.OPERATION_SCRIPT_FAILURE, e.getMessage());
        }
        return operationOutput;
    }

    public AttributesDeclarationClosure getAttributesDeclarationClosure() {
        return attributesDeclarationClosure;
    }

    public void setAttributesDeclarationClosure(AttributesDeclarationClosure attributesDeclarationClosure) {
        this.attributesDeclarationClosure = attributesDeclarationClosure;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

}
