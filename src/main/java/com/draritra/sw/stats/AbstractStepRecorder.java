/*
 * Wraps a PerformanceUtil for one flow; subclasses supply report(). startStep does nothing until a
 * topic is set, and setTopic throws away any steps timed so far by swapping in a new
 * PerformanceUtil.
 */
package com.draritra.sw.stats;

import com.draritra.sw.perf.PerformanceUtil;

public abstract class AbstractStepRecorder {

	public static final String END_POINT = "api/now/slowstep";
	protected static ThreadLocal<AbstractStepRecorder> fThreadLocal = new ThreadLocal<AbstractStepRecorder>();
	protected PerformanceUtil fPerformanceUtil = new PerformanceUtil();
	
	abstract public String report();
	
	public void setTopic(String topic) {
		this.fPerformanceUtil = new PerformanceUtil();
		this.fPerformanceUtil.setTopic(topic);
	}
	
	public String getTopic() {
		return this.fPerformanceUtil.getTopic();
	}
	
	/**
	 * Without a topic no step is started, so neither a step watch nor the total watch is created.
	 */
	public void startStep(String name) {
		if (this.fPerformanceUtil.getTopic() == null){
			return;
		}
		this.fPerformanceUtil.startStep(name);
	}
	
	public void finishStep(){
		this.fPerformanceUtil.finishStep();
	}
	
	public void finishFlow() {
		this.fPerformanceUtil.finishFlow();
	}
	
	/**
	 * Removes only the calling thread's entry from the shared static ThreadLocal; this instance's
	 * timings are kept.
	 */
	public void clear() {
		fThreadLocal.remove();
	}
	
	@Override
	public String toString(){
		return this.fPerformanceUtil.toString();
	}
	
	public PerformanceUtil getCurrentRun() {
		return this.fPerformanceUtil;
	}
	
}
