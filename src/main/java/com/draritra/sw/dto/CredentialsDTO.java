/*
 * Holds one set of login data as a bean covering Unix/SSH, Windows, SNMP, vCenter and JDBC fields,
 * which is both Java-serializable and bound by JAXB to a cred XML element. JAXB reads and writes
 * it through its getter/setter pairs in propOrder sequence. Getters marked @XmlTransient keep
 * authority, the SSL flag, wallet file, WMI collector index and success flag out of the XML. Two
 * convenience setters turn raw input into typed state: one loads a private key from a file path,
 * the other maps a version string onto SnmpVersion. equals and hashCode compare login content and
 * ignore id and the success flag.
 */
package com.draritra.sw.dto;

import com.glide.util.FileUtil;
import com.glide.util.Log;
import com.glide.util.NullUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(name = "", propOrder = { "id", "type", "ciTypeId", "userName", "password", "rootPassword", "sshPrivateKey",
        "useSudo", "snmpVersion", "windowsDomain", "snmpCommunityString", "vCenterUrl", "databaseType", "dbName",
        "passphrase", "superUserName", "snmpSecurityLevel", "snmpContextEngineId", "snmpContextName", "snmpAuthAlg",
        "snmpPrivacyAlg", "snmpPrivacyPassword" })
@XmlRootElement(name = "cred")
public class CredentialsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    // Public, static and not final, so setLOCAL_WMI_CREDENTIALS_ID replaces this value for all
    // code using the class. Being a boxed Long this large, compare it with equals, since == on two
    // Long objects outside the small cached range compares references.
    public static Long LOCAL_WMI_CREDENTIALS_ID = 9223372036854775806L;

    // SNMPv3 security levels as strings; setSnmpSecurityLevel stores any string without checking
    // it against these three.
    public static final String SECURITY_LEVEL_NOAUTHNOPRIV = "NoAuthNoPriv";
    public static final String SECURITY_LEVEL_AUTHNOPRIV = "AuthNoPriv";
    public static final String SECURITY_LEVEL_AUTHPRIV = "AuthPriv";

    // Database id; equals and hashCode skip it, so the same login data stored under two ids
    // compares equal.
    private Long id;
    private CredentialsType type;
    private String ciTypeId;
    private String userName;
    private String password;
    private String rootPassword;
    private String windowsDomain;

    /**
     * Content of the SSH private key (not the key file name).
     */
    private String sshPrivateKey;

    /**
     * Determines whether SUDO should be used.
     */
    private Boolean useSudo;

    // Has no XML element because its getter is @XmlTransient, yet equals and hashCode still
    // include it.
    private String authority;
    private SnmpVersion snmpVersion;
    private String snmpAuthAlg;
    private String snmpPrivacyAlg;
    private String snmpPrivacyPassword;
    private String snmpCommunityString;
    private String vCenterUrl;
    private JdbcDriverType databaseType;
    private String dbName;
    // isSSL, walletFileName and wmiCollectorIndex are also @XmlTransient, so an XML round trip
    // drops them, while Java serialization keeps them and equals counts them.
    private boolean isSSL;
    private String walletFileName;
    // Starts at 0, which is also the value hashCode folds in for an unset index.
    private int wmiCollectorIndex = 0;
    private String passphrase;
    private String superUserName;

    // Left out of XML, equals and hashCode, so marking a credential successful never changes its
    // identity as a HashMap key or HashSet member.
    private boolean isSuccessCred;

    // The context engine id, security level and context name take part in equals but not in
    // hashCode; the contract still holds because equal objects agree on every hashed field.
    private String snmpContextEngineId;

    private String snmpSecurityLevel;

    private String snmpContextName;

    public String getSnmpContextName() {
        return this.snmpContextName;
    }

    public void setSnmpContextName(String snmpContextName) {
        this.snmpContextName = snmpContextName;
    }

    public String getSnmpSecurityLevel() {
        return snmpSecurityLevel;
    }

    public void setSnmpSecurityLevel(String snmpSecurityLevel) {
        this.snmpSecurityLevel = snmpSecurityLevel;
    }

    // Static accessor pair for the shared id; the setter changes the value every instance and
    // caller sees.
    public static Long getLOCAL_WMI_CREDENTIALS_ID() {
        return LOCAL_WMI_CREDENTIALS_ID;
    }

    public static void setLOCAL_WMI_CREDENTIALS_ID(Long lOCAL_WMI_CREDENTIALS_ID) {
        LOCAL_WMI_CREDENTIALS_ID = lOCAL_WMI_CREDENTIALS_ID;
    }

    public String getSnmpContextEngineId() {
        return snmpContextEngineId;
    }

    public void setSnmpContextEngineId(String snmpContextEngineId) {
        this.snmpContextEngineId = snmpContextEngineId;
    }

    @XmlTransient
    public boolean isSuccessCred() {
        return isSuccessCred;
    }

    public void setSuccessCred(boolean successCred) {
        isSuccessCred = successCred;
    }

    public String getSuperUserName() {
        return superUserName;
    }

    public void setSuperUserName(String superUserName) {
        this.superUserName = superUserName;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    @XmlTransient
    public int getWmiCollectorIndex() {
        return wmiCollectorIndex;
    }

    public void setWmiCollectorIndex(int wmiCollectorIndex) {
        this.wmiCollectorIndex = wmiCollectorIndex;
    }

    // Fills only the three login fields: every other reference field stays null (useSudo is null,
    // not false), and wmiCollectorIndex stays 0.
    public CredentialsDTO(String userName, String password, String rootPassword) {
        this.userName = userName;
        this.password = password;
        this.rootPassword = rootPassword;
    }

    /**
     * Required by JAXB.
     */
    public CredentialsDTO() {
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setRootPassword(String rootPassword) {
        this.rootPassword = rootPassword;
    }

    public String getRootPassword() {
        return rootPassword;
    }

    public void setWindowsDomain(String windowsDomain) {
        this.windowsDomain = windowsDomain;
    }

    public String getWindowsDomain() {
        return this.windowsDomain;
    }

    // Takes a path, not key text: reads the whole file and stores its content as sshPrivateKey. On
    // IOException the error is logged and the key becomes null, so a bad path also erases any key
    // set earlier; a null path throws NullPointerException from the File constructor instead.
    public void setSshPrivateKeyFile(String sshPrivateKeyFile) {
        String key = null;
        try {
            key = FileUtil.readFile(new File(sshPrivateKeyFile));
        } catch (IOException e) {
            Log.error("Failed to load pk file", e);
        }

        this.sshPrivateKey = key;
    }

    // Expects the key content itself; use setSshPrivateKeyFile to load it from a path.
    public void setSshPrivateKey(String sshPrivateKey) {
        this.sshPrivateKey = sshPrivateKey;
    }

    public String getSshPrivateKey() {
        return this.sshPrivateKey;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    @XmlTransient
    public String getAuthority() {
        return this.authority;
    }

    public void setSnmpAuthAlg(String snmpAuthAlg) {
        this.snmpAuthAlg = snmpAuthAlg;
    }

    public String getSnmpAuthAlg() {
        return this.snmpAuthAlg;
    }

    public void setSnmpPrivacyAlg(String snmpPrivacyAlg) {
        this.snmpPrivacyAlg = snmpPrivacyAlg;
    }

    public String getSnmpPrivacyAlg() {
        return this.snmpPrivacyAlg;
    }

    public void setSnmpPrivacyPassword(String snmpPrivacyPassword) {
        this.snmpPrivacyPassword = snmpPrivacyPassword;
    }

    public String getSnmpPrivacyPassword() {
        return this.snmpPrivacyPassword;
    }

    public void setSnmpVersion(SnmpVersion snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    public SnmpVersion getSnmpVersion() {
        return this.snmpVersion;
    }

    // Lowercases the argument and each constant's toString(), tries V3 first and V1_2C second, and
    // sets the version on a match. A string matching neither leaves snmpVersion unchanged, and a
    // null argument throws NullPointerException.
    public void setSnmpVersionStr(String snmpVersionStr) {
        if (snmpVersionStr.toLowerCase().equals(SnmpVersion.V3.toString().toLowerCase())) {
            this.setSnmpVersion(SnmpVersion.V3);
        }
        if (snmpVersionStr.toLowerCase().equals(SnmpVersion.V1_2C.toString().toLowerCase())) {
            this.setSnmpVersion(SnmpVersion.V1_2C);
        }
    }

    public CredentialsType getType() {
        return type;
    }

    public void setType(CredentialsType type) {
        this.type = type;
    }

    public String getCiTypeId() {
        return ciTypeId;
    }

    public void setCiTypeId(String ciTypeId) {
        this.ciTypeId = ciTypeId;
    }

    public String getSnmpCommunityString() {
        return this.snmpCommunityString;
    }

    public void setSnmpCommunityString(String communityString) {
        this.snmpCommunityString = communityString;
    }

    public Boolean getUseSudo() {
        return useSudo;
    }

    // equals treats null, TRUE and FALSE as three distinct states, so an unset flag does not equal
    // an explicit false.
    public void setUseSudo(Boolean sudo) {
        useSudo = sudo;
    }

    // Prints only id, type, userName, snmpCommunityString, windowsDomain and ciTypeId; passwords,
    // the passphrase and the private key never appear.
    @Override
    public String toString() {
        return "CredentialsDTO{" + "id=" + this.id + ", type=" + type + ", userName='" + userName + '\''
                + ", snmpCommunityString='" + snmpCommunityString + '\'' + ", windowsDomain='" + windowsDomain + '\''
                + ", ciTypeId='" + ciTypeId + '\'' + '}';
    }

    // JAXB derives the property from this accessor pair, so renaming either method must keep it
    // matching the vCenterUrl entry in propOrder.
    public String getvCenterUrl() {
        return vCenterUrl;
    }

    public void setvCenterUrl(String vCenterUrl) {
        this.vCenterUrl = vCenterUrl;
    }

    public void setDatabaseType(JdbcDriverType databaseType) {
        this.databaseType = databaseType;
    }

    public JdbcDriverType getDatabaseType() {
        return databaseType;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbName() {
        return dbName;
    }

    @XmlTransient
    public boolean isSSL() {
        return isSSL;
    }

    public void setSSL(boolean SSL) {
        isSSL = SSL;
    }

    @XmlTransient
    public String getWalletFileName() {
        return walletFileName;
    }

    public void setWalletFileName(String walletFileName) {
        this.walletFileName = walletFileName;
    }

    // Compares every field except id and isSuccessCred. Enum fields use != because each enum
    // constant is a single instance. The explicit ternary checks treat two nulls as equal; the
    // SNMP algorithm, privacy and context fields go through NullUtil.equal.
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass() rather than instanceof, so a subclass instance never equals a plain
        // CredentialsDTO.
        if (o == null || getClass() != o.getClass())
            return false;

        CredentialsDTO that = (CredentialsDTO) o;

        if (isSSL != that.isSSL)
            return false;
        if (wmiCollectorIndex != that.wmiCollectorIndex)
            return false;
        if (authority != null ? !authority.equals(that.authority) : that.authority != null)
            return false;
        if (ciTypeId != null ? !ciTypeId.equals(that.ciTypeId) : that.ciTypeId != null)
            return false;
        if (databaseType != that.databaseType)
            return false;
        if (dbName != null ? !dbName.equals(that.dbName) : that.dbName != null)
            return false;
        if (passphrase != null ? !passphrase.equals(that.passphrase) : that.passphrase != null)
            return false;
        if (password != null ? !password.equals(that.password) : that.password != null)
            return false;
        if (rootPassword != null ? !rootPassword.equals(that.rootPassword) : that.rootPassword != null)
            return false;
        if (snmpCommunityString != null ? !snmpCommunityString.equals(that.snmpCommunityString)
                : that.snmpCommunityString != null)
            return false;
        if (snmpVersion != that.snmpVersion)
            return false;
        if (sshPrivateKey != null ? !sshPrivateKey.equals(that.sshPrivateKey) : that.sshPrivateKey != null)
            return false;
        if (superUserName != null ? !superUserName.equals(that.superUserName) : that.superUserName != null)
            return false;
        if (type != that.type)
            return false;
        if (useSudo != null ? !useSudo.equals(that.useSudo) : that.useSudo != null)
            return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null)
            return false;
        if (vCenterUrl != null ? !vCenterUrl.equals(that.vCenterUrl) : that.vCenterUrl != null)
            return false;
        if (walletFileName != null ? !walletFileName.equals(that.walletFileName) : that.walletFileName != null)
            return false;
        if (windowsDomain != null ? !windowsDomain.equals(that.windowsDomain) : that.windowsDomain != null)
            return false;
        if (!NullUtil.equal(snmpAuthAlg, that.snmpAuthAlg)) return false;
        if (!NullUtil.equal(snmpPrivacyAlg, that.snmpPrivacyAlg)) return false;
        if (!NullUtil.equal(snmpPrivacyPassword, that.snmpPrivacyPassword)) return false;
        if (!NullUtil.equal(snmpContextName, that.snmpContextName)) return false;
        if (!NullUtil.equal(snmpSecurityLevel, that.snmpSecurityLevel)) return false;
        if (!NullUtil.equal(snmpContextEngineId, that.snmpContextEngineId)) return false;

        return true;
    }

    // Chains a multiplier of 31 over a subset of the equality fields, wrapping silently on int
    // overflow. Example: with every field null, false or 0 except isSSL true, the result is 1
    // after the isSSL step, then is multiplied by 31 four more times, giving 923521.
    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (ciTypeId != null ? ciTypeId.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (rootPassword != null ? rootPassword.hashCode() : 0);
        result = 31 * result + (windowsDomain != null ? windowsDomain.hashCode() : 0);
        result = 31 * result + (sshPrivateKey != null ? sshPrivateKey.hashCode() : 0);
        result = 31 * result + (useSudo != null ? useSudo.hashCode() : 0);
        result = 31 * result + (authority != null ? authority.hashCode() : 0);
        result = 31 * result + (snmpVersion != null ? snmpVersion.hashCode() : 0);
        result = 31 * result + (snmpAuthAlg != null ? snmpAuthAlg.hashCode() : 0);
        result = 31 * result + (snmpPrivacyAlg != null ? snmpPrivacyAlg.hashCode() : 0);
        result = 31 * result + (snmpPrivacyPassword != null ? snmpPrivacyPassword.hashCode() : 0);
        result = 31 * result + (snmpCommunityString != null ? snmpCommunityString.hashCode() : 0);
        result = 31 * result + (vCenterUrl != null ? vCenterUrl.hashCode() : 0);
        result = 31 * result + (databaseType != null ? databaseType.hashCode() : 0);
        result = 31 * result + (dbName != null ? dbName.hashCode() : 0);
        result = 31 * result + (isSSL ? 1 : 0);
        result = 31 * result + (walletFileName != null ? walletFileName.hashCode() : 0);
        result = 31 * result + wmiCollectorIndex;
        result = 31 * result + (passphrase != null ? passphrase.hashCode() : 0);
        result = 31 * result + (superUserName != null ? superUserName.hashCode() : 0);
        return result;
    }
}
