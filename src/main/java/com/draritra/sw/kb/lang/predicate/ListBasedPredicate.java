/*
 * Base for predicates over an ordered list of child predicates. Each child is exposed as an
 * operand named by its index as a decimal string, and the children are rendered as nested NDL
 * blocks.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListBasedPredicate extends Predicate {

	private static final long serialVersionUID = 1L;

	private List<Predicate> predicates = new ArrayList<>();
	
	protected ListBasedPredicate(String name) {
		super(name);
	}

	public List<Predicate> getPredicates() {
		return predicates;
	}
	
	public void setPredicates(List<Predicate> predicates) {
		// Copies the given list so that later changes to the caller's list leave this predicate
		// unaffected; a null argument throws.
		this.predicates = new ArrayList<>(predicates);
	}
	

	@Override
	public List<String> getAttributeNames() {
		return Collections.emptyList();
	}

	@Override
	public List<String> getOperandNames() {
		List<String> res = new ArrayList<>();
		// For example, three children give the operand names 0, 1 and 2.
		for (int i = 0; i < predicates.size(); i++) {
			res.add(String.valueOf(i));
		}
		return res;
	}


	@Override
	public void setOperand(String operandName, Functor<?> value) {
		int index = getIndex(operandName);
		// Inserts at the index rather than replacing, so later children shift right. An index
		// above the current size throws, and a non-numeric name fails in parseInt.
		predicates.add(index, (Predicate) value);
	}

	@Override
    public Functor<?> getOperand(String operandName) {
		int index = getIndex(operandName);
		return predicates.get(index);
	}

	private int getIndex(String operandName) {
		return Integer.parseInt(operandName);
	}
	
	
	@Override
	public Object toNdl(NdlGrammarWrapper grammar) {
		NdlBlock ndlBlock = grammar.ndl(this);
		// Each child is converted and appended under this predicate's block in list order.
		for (Predicate predicate : predicates) {
			ndlBlock.addBlock(predicate.toNdl(grammar));
		}
		return ndlBlock;
	}
	
	

}
