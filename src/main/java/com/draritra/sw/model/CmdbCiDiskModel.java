/*
 * Names the cmdb_ci_disk table and its columns, and lists the values allowed in two of them:
 * InterfaceEnum for the interface column and DriveTypeEnum for drive_type. Each enum constant
 * holds the stored lowercase code and returns it from both getValue and toString, so concatenating
 * a constant yields the stored code.
 */
package com.draritra.sw.model;

public class CmdbCiDiskModel {
    public static final String TABLE_NAME = "cmdb_ci_disk";

    public static final String FILE_SYSTEM = "file_system";
    public static final String FREE_SPACE = "free_space";
    public static final String DISK_SPACE = "disk_space";
    public static final String VOLUME_NAME = "volume_name";
    public static final String INTERFACE = "interface";
    public static final String VOLUME_SERIAL_NUMBER = "volume_serial_number";
    public static final String DRIVE_TYPE = "drive_type";

    /**
     * Values for the interface column. The Java name can differ from the stored code; for example,
     * FibreChannel stores "fc".
     */
    public enum InterfaceEnum {
        Ata("ata"),
        Atapi("atapi"),
        FibreChannel("fc"),
        Ide("ide"),
        Ieee1394("ieee1394"),
        Iscsi("iscsi"),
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

        InterfaceEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the code as a decimal Integer. None of these codes is numeric, so each call ends
         * in the caught NumberFormatException and returns null.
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
     * Values for the drive_type column. CdDvd stores "cd".
     */
    public enum DriveTypeEnum {
        CdDvd("cd"),
        Disk("disk"),
        Logical("logical"),
        Multipath("multipath"),
        Network("network"),
        Raid("raid"),
        Ram("ram"),
        Removable("removable");

        private String value;

        DriveTypeEnum(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Like InterfaceEnum.getIntValue, this returns null for every code here, because none
         * parses as a number.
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
