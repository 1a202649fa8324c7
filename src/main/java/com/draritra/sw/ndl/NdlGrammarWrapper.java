/*
 * Reads the Xtext grammar loaded through NdlStandaloneSetup to find, for a Functor, the keyword
 * that opens its rule and the attributes that rule assigns. A single eagerly created instance
 * builds a Guice injector, keeps the grammar, and takes from NdlMappings a map from Java class
 * name to rule name. Every public method first resolves the functor's class to its ParserRule
 * through that map, then walks the rule's EMF contents by position. ndl wraps the opening keyword
 * in an empty NdlBlock for the caller to fill.
 */
package com.draritra.sw.ndl;

import com.google.inject.Injector;
import com.neebula.orchestrator.basic.kb.NdlStandaloneSetup;
import com.neebula.orchestrator.basic.kb.services.NdlGrammarAccess;
import com.draritra.sw.kb.lang.Functor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.AbstractRule;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.EnumRule;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;

public class NdlGrammarWrapper {

    private final Grammar grammar;
    private final Map<String, String> reverseMappings;
    /**
     * Created during class initialization, so an exception thrown while loading the grammar or the
     * mapping surfaces as ExceptionInInitializerError the first time the class is used.
     */
    private static NdlGrammarWrapper instance = new  NdlGrammarWrapper();

    public static NdlGrammarWrapper getInstance() {
        return instance;
    }

    private NdlGrammarWrapper() {
        Injector injector =
                new NdlStandaloneSetup().createInjectorAndDoEMFRegistration();
        NdlGrammarAccess grammarAccess = injector
                .getInstance(NdlGrammarAccess.class);
        this.grammar = grammarAccess.getGrammar();
        reverseMappings = new NdlMappings().getReverseMappings();

    }


    /**
     * Takes the element at index 1 of the rule's contents, steps into a Group's first child and
     * then into an Assignment's terminal, and expects a Keyword. For a rule that opens with the
     * keyword 'foo' the result is foo; any other shape throws.
     */
    public String getName(Functor<?> functor) {
        ParserRule parserRule = getRule(functor);
        EObject o = parserRule.eContents().get(1);
        if (o instanceof Group) {
            o = o.eContents().get(0);
        }
        if (o instanceof Assignment) {
            o = ((Assignment) o).getTerminal();
        }
        if (! (o instanceof Keyword)) {
            throw new RuntimeException("functor: "+ functor.getClass().getSimpleName()+ " keyword type: "+ o.getClass().getSimpleName());
        }
        Keyword keyword = (Keyword) o;
        return keyword.getValue();
    }

    /**
     * A rule whose element at index 1 is an Assignment yields no attribute entries; otherwise that
     * element must be a Group, and its children are returned.
     */
    private EList<EObject> getRuleGroupContents(Functor<?> functor) {
        ParserRule rule = getRule(functor);
        EObject eObject = rule.eContents().get(1);

        if (eObject instanceof Assignment) {

            return new BasicEList<>();
        }
        if (! (eObject instanceof Group)) {
            throw new RuntimeException("functor: "+ functor.getClass().getSimpleName()+ " group type: "+ eObject.getClass().getSimpleName());
        }
        return eObject.eContents();
    }

    private ParserRule getRule(Functor<?> functor) {
        // The reverse map turns the functor's fully qualified class name into a grammar rule name;
        // a null result from findRuleForName means no rule of that name exists.
        String opName = reverseMappings.get(functor.getClass().getName());

        AbstractRule abstractRule = GrammarUtil.findRuleForName(grammar, opName);
        if (abstractRule == null) {
            throw new RuntimeException("Rule for functor: "+ functor.getClass().getSimpleName()
                                               +", opName: "+ opName+" is null");
        }
        if (!(abstractRule instanceof ParserRule)) {
            throw new RuntimeException("functor: "+ functor.getClass().getSimpleName()+ " rule type: "+ abstractRule.getClass().getSimpleName());
        }
        return (ParserRule) abstractRule;
    }

    public List<NdlGrammarAttribute> getAttributes(Functor<?> functor) {
        EList<EObject> eObjects = getRuleGroupContents(functor);
        return getAttributes(eObjects);
    }

    private List<NdlGrammarAttribute> getAttributes(EList<EObject> eObjects) {

        List<NdlGrammarAttribute> list = new ArrayList<>();
        // Starts at index 2, skipping the first two elements of each group, both at top level and
        // in nested groups reached by recursion; this also keeps i - 2 in range.
        for (int i=2;i<eObjects.size();i++) {
            EObject eObject = eObjects.get(i);
            if (eObject instanceof Assignment) {
                NdlGrammarAttribute attribute = new NdlGrammarAttribute();
                Assignment ass = (Assignment) eObject;
                attribute.setJavaName(ass.getFeature());
                // An Assignment whose terminal calls an EnumRule is flagged as an enum.
                if (ass.getTerminal() instanceof RuleCall &&
                            ((RuleCall) ass.getTerminal()).getRule() instanceof EnumRule) {
                    attribute.setEnum();
                }
                // A "name =" keyword pair before the assignment gives the grammar name
                EObject assignmentOp = eObjects.get(i - 1);
                // Example: the children [Keyword bar, Keyword =, Assignment of feature x] give
                // grammarName bar and javaName x.
                if (assignmentOp instanceof Keyword) {
                    if (((Keyword) assignmentOp).getValue().equals("=")) {
                        EObject ndlName = eObjects.get(i - 2);
                        if (ndlName instanceof Keyword) {
                            attribute.setGrammarName(((Keyword) ndlName).getValue());
                        }
                    }
                }
                list.add(attribute);
            }
            else if (eObject instanceof Group) {
                // Nested groups are flattened into the same list, keeping their order.
                list.addAll(getAttributes(eObject.eContents()));
            }
        }
        return list;

    }

    public NdlBlock ndl(Functor<?> functor) {
        return new NdlBlock(getName(functor));
    }
}
