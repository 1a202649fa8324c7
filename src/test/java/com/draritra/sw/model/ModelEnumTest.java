/*
 * getIntValue returns a number only for an enum constant with a numeric value, such as Processing
 * giving 1, and null for constants of the other model and constant enums checked here.
 */
package com.draritra.sw.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.draritra.sw.util.ISAConstants;

import org.junit.jupiter.api.Test;

class ModelEnumTest {

    @Test
    void onlyANumericValueHasAnIntValue() {
        assertEquals(1, SvcChangesModel.StateEnum.Processing.getIntValue());
        assertNull(SaMlFeatureDataModel.PredictionEnum.Keep.getIntValue());
        assertNull(ISAConstants.qualifierTypes.TRAFFIC.getIntValue());
    }
}
