/*
 * Names the sa_pattern_prepost_script table and its columns as string constants, with two enums
 * holding int codes: ExecutionTypeEnum for execution_type and WhenToExecEnum for when_to_exec.
 */
package com.draritra.sw.model;

public class SaPatternPrepostScriptModel  {
    public final static String ORDER = "order";
    public final static String NAME = "name";
    public final static String ACTIVE = "active";
    public final static String EXECUTION_TYPE = "execution_type";
    public final static String WHEN_TO_EXEC = "when_to_exec";
    public final static String TABLE_NAME = "sa_pattern_prepost_script";
    public final static String SCRIPT = "script";
    public final static String PATTERN = "pattern";

    /**
     * Codes here are plain ints starting at 1, unlike the string codes of the other model enums,
     * and neither enum offers a lookup from a code back to a constant.
     */
    public enum ExecutionTypeEnum {
        HorizontalDiscovery(1),
    	ServiceMapping(2);

        private int value;

        ExecutionTypeEnum(int v) {
            value  = v;
        }

        public int getValue() { return value; }
    }

    public enum WhenToExecEnum {
        PreSensor(1),
    	PostSensor(2),
    	PreExec(3);

        private int value;

        WhenToExecEnum(int v) {
            value  = v;
        }

        public int getValue() { return value; }
    }
}
