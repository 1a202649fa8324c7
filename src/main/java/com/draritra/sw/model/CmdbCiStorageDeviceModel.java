/*
 * Names the cmdb_ci_storage_device table and its columns, and lists the values of device_interface
 * and storage_type in two enums. Each enum constant holds a lowercase stored code and returns it
 * from getValue and toString. getIntValue returns null for all of them, because no code parses as
 * a number.
 */
package com.draritra.sw.model;

public class CmdbCiStorageDeviceModel {
    public static final String TABLE_NAME = "cmdb_ci_storage_device";

    public static final String PROVIDED_BY = "provided_by";
    public static final String DEVICE_BUS_ID = "device_bus_id";
    public static final String DEVICE_LUN = "device_lun";
    public static final String DEVICE_TARGET_ID = "device_target_id";
    public static final String SIZE = "size";
    public static final String DEVICE_INTERFACE = "device_interface";
    public static final String STORAGE_TYPE = "storage_type";
    public static final String DEVICE_HOST_ID = "device_host_id";
    public static final String COMPUTER = "computer";
    public static final String DEVICE_MAJOR_MINOR = "device_major_minor";
    public static final String SIZE_BYTES = "size_bytes";
    public static final String DEVICE_ID = "device_id";

    /**
     * Has the same codes as CmdbCiDiskModel.InterfaceEnum plus lvm, but is a separate type. As
     * there, FibreChannel stores "fc".
     */
    public enum DeviceInterfaceEnum {
        Ata("ata"),
        Atapi("atapi"),
        FibreChannel("fc"),
        Ide("ide"),
        Ieee1394("ieee1394"),
        Iscsi("iscsi"),
        Lvm("lvm"),
        Mmc("mmc"),
        Nvme("nvme"),
        Raid("raid"),
        Sas("sas"),
        Sata("sata"),
        Scsi("scsi"),
        Sd("sd"),
        Ssa("ssa"),
        Usb("usb");

        private String value;

        DeviceInterfaceEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for every code, including "ieee1394", which starts with letters and so
         * fails to parse.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() {
            return this.getValue();
        }
    }

    /**
     * Holds the same eight codes as CmdbCiDiskModel.DriveTypeEnum, with CdDvd storing "cd", but is
     * a distinct type.
     */
    public enum StorageTypeEnum {
        CdDvd("cd"),
        Disk("disk"),
        Logical("logical"),
        Multipath("multipath"),
        Network("network"),
        Raid("raid"),
        Ram("ram"),
        Removable("removable");

        private String value;

        StorageTypeEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for every code, since none of the eight codes is numeric.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() {
            return this.getValue();
        }
    }

}
