/*
 * Reads a bookmarked metric from JSON with Jackson and checks that the nested ci object, including
 * its type, comes back with id, label, type name and score.
 */
package com.draritra.sa.metric.common.model.bookmark;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

class MetricBookmarkTest {

	@Test
	void aBookmarkedMetricIsReadBackWithItsCi() throws Exception {
		Metric metric = new ObjectMapper().readValue(
				"{\"ci\":{\"id\":\"c1\",\"score\":0.5,\"label\":\"web01\",\"type\":{\"label\":\"Server\",\"name\":\"cmdb_ci_server\"}}}",
				Metric.class);
		assertEquals("c1", metric.getCi().getId());
		assertEquals("web01", metric.getCi().getLabel());
		assertEquals("cmdb_ci_server", metric.getCi().getType().getName());
		assertEquals(0.5, metric.getCi().getScore());
	}
}
