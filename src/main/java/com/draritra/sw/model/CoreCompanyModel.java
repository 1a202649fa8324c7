/*
 * Names the company table and its columns as string constants, and lists five rank tier strings in
 * RankTierEnum. The enum's methods only return or parse each constant's stored string.
 */
package com.draritra.sw.model;

public class CoreCompanyModel {
        
    public static final String TABLE_NAME = "core_company";
    
    public static final String PHONE = "phone";
    
    public static final String STREET = "street";
    
    public static final String STATE = "state";
    
    public static final String APPLE_ICON = "apple_icon";
    
    public static final String BANNER_IMAGE = "banner_image";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String VENDOR_MANAGER = "vendor_manager";
    
    public static final String CUSTOMER = "customer";
    
    public static final String CONTACT = "contact";
    
    public static final String CITY = "city";
    
    public static final String FAX_PHONE = "fax_phone";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_TAGS = "sys_tags";
    
    /**
     * 'primary' is a reserved word in SQL, so it needs quoting if it is ever written into raw SQL
     * text.
     */
    public static final String PRIMARY = "primary";
    
    public static final String NAME = "name";
    
    public static final String LONGITUDE = "longitude";
    
    public static final String BANNER_TEXT = "banner_text";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String VENDOR_TYPE = "vendor_type";
    
    public static final String STOCK_PRICE = "stock_price";
    
    public static final String ZIP = "zip";
    
    public static final String RANK_TIER = "rank_tier";
    
    public static final String WEBSITE = "website";
    
    public static final String VENDOR = "vendor";
    
    public static final String THEME = "theme";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String PARENT = "parent";
    
    public static final String STOCK_SYMBOL = "stock_symbol";
    
    public static final String NUM_EMPLOYEES = "num_employees";
    
    public static final String COUNTRY = "country";
    
    public static final String DISCOUNT = "discount";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String PROFITS = "profits";
    
    public static final String FISCAL_YEAR = "fiscal_year";
    
    public static final String REVENUE_PER_YEAR = "revenue_per_year";
    
    public static final String MARKET_CAP = "market_cap";
    
    public static final String LAT_LONG_ERROR = "lat_long_error";
    
    public static final String MANUFACTURER = "manufacturer";
    
    public static final String LATITUDE = "latitude";
    
    public static final String NOTES = "notes";
    
    public static final String PUBLICLY_TRADED = "publicly_traded";
      
    /**
     * Constant names and stored strings differ: StrategicPartner stores 'strategic' and
     * BlacklistedSupplier stores 'blacklist'. So name() gives the Java name while getValue() and
     * toString() give the stored string, and Enum.valueOf('strategic') throws
     * IllegalArgumentException.
     */
    public enum RankTierEnum {
        StrategicPartner("strategic"),
        ValuedPartner("valued"),
        TacticalSupplier("tactical"),
        BlacklistedSupplier("blacklist"),
        Other("other"),
        ;
        /**
         * Set only by the constructor and read only through getValue, so each constant keeps its
         * string for the life of the enum.
         */
        private String value;
        
        RankTierEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the value as a decimal integer, and gives null for a value that is not one.
         */
        public Integer getIntValue() {
            // Every tier string, from 'strategic' to 'other', fails to parse as a decimal integer,
            // so this returns null for all five constants.
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Because the stored string is returned, string concatenation and String.valueOf on
         * ValuedPartner give 'valued', not 'ValuedPartner'.
         */
        public String toString() {
            return getValue();
        }    
    }
}
