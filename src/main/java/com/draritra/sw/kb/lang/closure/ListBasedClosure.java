package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A closure which internal structure consists of a list of sub-closure/s.
 *
 * @param <C> sub-closures type
 */
public abstract class ListBasedClosure<T,C extends Closure<?>> extends Closure<T> {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw list of C elements; the (C) cast in setOperand is unchecked, so nothing verifies element
	 * types at runtime.
	 */
	private List closures = new ArrayList();
	
	protected ListBasedClosure(String name) {
		super(name);
	}
	
	/*
	 * This class may contain operands which does not have attribute name, so returning an empty list
	 * 
	 * @see com.draritra.sw.kb.lang.closure.Closure#getAttributeNames()
	 */
	@Override
	@JsonIgnore
	public List<String> getAttributeNames() {
		return Collections.emptyList();
	}

	/*
	 * Operand names are numbers from 0..n-1.
	 * 
	 * @see com.draritra.sw.kb.lang.closure.Closure#getOperandNames()
	 */
	@Override
	@JsonIgnore	
	public List<String> getOperandNames() {
		List<String> res = new ArrayList<String>();
		for (int i = 0; i < closures.size(); ++i) {
			res.add(String.valueOf(i));
		}
		return res;
	}

	/*
	 * Set next operand in the list.
	 * Pre condition: operandName equals to the last operand index + 1 
	 * 
	 * @see com.draritra.sw.kb.lang.closure.Closure#setOperand(java.lang.String, com.draritra.sw.kb.lang.Functor)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setOperand(String operandName, Functor<?> expression) {
		int index = getIndex(operandName);
		// Inserts rather than replaces: an existing index shifts later operands up, and an index
		// above the size throws, so operands go in order 0, 1, 2.
		closures.add(index, (C)expression);
	}

	/*
	 * Get operand by name.
	 * 
	 * @see com.draritra.sw.kb.lang.closure.Closure#getOperand(java.lang.String)
	 */
	@Override
	public Functor<?> getOperand(String operandName) {
		int index = getIndex(operandName);
		return (Functor<?>)closures.get(index);
	}

	private int getIndex(String operandName) {
		// A non-numeric operand name throws NumberFormatException.
		return Integer.parseInt(operandName);
	}

	@SuppressWarnings("unchecked")
	public List<C> getClosures() {
		return closures;
	}
	
	public void setClosures(List closures) {
		// Copies the given list, so later changes to the caller's list do not reach this closure;
		// getClosures returns the live list.
		this.closures = new ArrayList(closures);
	}
	
	@Override
	public Object toNdl(NdlGrammarWrapper grammar) {
		NdlBlock ndlBlock = grammar.ndl(this);
		// Children render in list order as nested blocks.
		for (Object closure : closures) {
			ndlBlock.addBlock(((Closure<?>)closure).toNdl(grammar));
		}
		return ndlBlock;
	}
}
