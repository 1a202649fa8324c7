/*
 * Checks MetricConfigUtil's validators for integer, double, boolean, string and reference
 * settings, the merge of a staged config into an original one, and a JSON round trip. The merge
 * sets up one key present in both configs and one present only in the staged config, so both the
 * per-key merge and the plain copy are covered.
 */
package com.draritra.sa.metric.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sa.metric.common.model.CiMetricKey;
import com.draritra.sa.metric.config.MetricConfig;
import com.draritra.sa.metric.config.MetricSetting;
import com.google.common.collect.Maps;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MetricConfigUtilTest {

	private static Map<String, String> settings(String key, String value) {
		Map<String, String> map = Maps.newHashMap();
		map.put(key, value);
		return map;
	}

	@Test
	void validatesAndMergesConfigs() {
		MetricSetting threshold = new MetricSetting("5", "Integer", "1", "10");
		assertTrue(MetricConfigUtil.validateSettingIntegerVal(threshold.getMinValue(), threshold.getMaxValue(),
				threshold.getValue()));
		// 1.5 equals the maximum, so the upper bound is inclusive; "TRUE" passes in upper case and
		// " high" passes despite its leading space.
		assertTrue(MetricConfigUtil.validateSettingDoubleVal("0.5", "1.5", "1.5"));
		assertTrue(MetricConfigUtil.validateSettingBooleanVal("TRUE"));
		assertTrue(MetricConfigUtil.validateSettingStringVal("low,high", null, " high"));

		CiMetricKey key = new CiMetricKey("ci1", "cpu");
		MetricConfig original = new MetricConfig();
		original.getGlobals().put("enabled", "true");
		original.getFilterMap().put(key, settings("threshold", "3"));
		MetricConfig staged = new MetricConfig();
		staged.getDefaults().put("cpu", threshold);
		staged.getGlobals().put("enabled", "false");
		staged.getFilterMap().put(key, settings("window", "60"));
		staged.getFilterMap().put(new CiMetricKey("ci2", "mem"), settings("threshold", "9"));

		// After the join the original keeps its own global ("true" wins over the staged "false")
		// and its threshold, gains the staged window for the shared key, and gains the staged
		// default and the ci2 entry.
		MetricConfigUtil.joinStagedConfig(original, staged);
		assertEquals(threshold, original.getDefaults().get("cpu"));
		assertEquals("true", original.getGlobals().get("enabled"));
		assertEquals("3", original.getFilterMap().get(key).get("threshold"));
		assertEquals("60", original.getFilterMap().get(key).get("window"));
		assertEquals("9", original.getFilterMap().get(new CiMetricKey("ci2", "mem")).get("threshold"));
		// An empty MetricConfig is not valid (see rejectsInvalidSettings), but the merged one is.
		assertTrue(original.isValid());

		String json = MetricConfigUtil.serializeObjectCustom(original);
		// Relies on MetricConfig equality after the JSON round trip.
		assertEquals(original, MetricConfigUtil.deserializeObjectCustom(json, MetricConfig.class));
	}

	@Test
	void rejectsInvalidSettings() {
		// Rejected in turn: a value above the maximum, a non-integer, and a minimum greater than
		// the maximum.
		assertFalse(MetricConfigUtil.validateSettingIntegerVal("1", "10", "11"));
		assertFalse(MetricConfigUtil.validateSettingIntegerVal("1", "10", "2.5"));
		assertFalse(MetricConfigUtil.validateSettingIntegerVal("10", "1", "5"));
		assertFalse(MetricConfigUtil.validateSettingDoubleVal("0", "1", "abc"));
		assertFalse(MetricConfigUtil.validateSettingBooleanVal("yes"));
		assertFalse(MetricConfigUtil.validateSettingReferenceVal("NULL"));
		assertFalse(MetricConfigUtil.validateSettingStringVal(null, "low,high", "medium"));
		assertFalse(new MetricConfig().isValid());
		// Malformed JSON yields null rather than an exception.
		assertNull(MetricConfigUtil.deserializeObjectCustom("{not json", MetricConfig.class));
	}
}
