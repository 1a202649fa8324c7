/*
 * Serializable holder of a string, an int and a string list, compared field by field through
 * equals and printed in a compact bracketed form.
 */
package com.draritra.sw.debugger;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class MockSerializable implements Serializable {

	private static final long serialVersionUID = 1L;
	private String fStr;
	private int fInt;
	private List<String> fList;
	
	public MockSerializable(String str, int num, List<String> list) {
		this.fStr=str;
		this.fInt=num;
		this.fList=list;
	}
	
	public String getStr() {
		return this.fStr;
	}
	public int getInt() {
		return this.fInt;
	}
	public List<String> getList() {
		return this.fList;
	}
	
	public boolean equals(MockSerializable other) {
		return (other.getStr().equals(fStr) && other.getInt() == (fInt) && other.getList().equals(fList));
	}
	
	@Override
	public String toString() {
		// For ("a", 2, [x, y]) this yields [a,2,{[x, y]}].
		return String.format("[%s,%d,{%s}]", fStr,fInt, Arrays.toString(fList.toArray()));
	}
	
}
