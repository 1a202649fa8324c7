package com.draritra.discovery;

/**
 * Constants shared by discovery; ISAConstants adds the service-mapping ones.
 */
public interface IDiscoveryConstants {
}
