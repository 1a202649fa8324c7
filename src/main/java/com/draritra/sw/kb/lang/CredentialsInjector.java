/*
 * Fills the username and password tokens of a command string from applicative credentials held in
 * the execution context. Credentials are fetched lazily for a CI type id, which comes from the
 * context's "pattern_cit_id" attribute unless the closure supplies one, and each inject call
 * consumes the next credential. Callers check hasNext before inject, and may then read
 * getStringsToHide to learn which password was just placed in the command.
 */
package com.draritra.sw.kb.lang;

import com.glide.collections.StringList;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.CredentialsDTO;
import com.draritra.sw.dto.ProviderType;
import com.draritra.sw.kb.lang.closure.CredentialsClosure;
import com.draritra.sw.log.DiscoLog;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CredentialsInjector {
    public static final String USERNAME = "$$username$$";
    public static final String PASSWORD = "$$password$$";
    private String command;
    private ExecutionContext ctx;
    private CredentialsClosure credentialsClosure;
    /**
     * Cached after the first commandTokenized call, so later changes to command are not reflected.
     */
    private Boolean commandTokenized = null; //lazy init
    /**
     * Created on the first hasNext or next call, so the CI type id in force at that moment fixes
     * the credential list for this injector.
     */
    private Iterator<CredentialsDTO> iterator = null; //lazy init
    private StringList fStringsToHide = new StringList();
    private static DiscoLog fLogger = DiscoLog.getLogger(CredentialsInjector.class);

    public CredentialsInjector(String command, ExecutionContext ctx, CredentialsClosure credentialsClosure) {
        this.command = command;
        this.ctx = ctx;
        this.credentialsClosure = credentialsClosure;
    }

    public CredentialsInjector(String command, ExecutionContext ctx, CredentialsClosure credentialsClosure, ProviderType providerType) {
        this.command = command;
        this.ctx = ctx;
        this.credentialsClosure = credentialsClosure;
    }

    public Boolean commandTokenized() {
        if (commandTokenized == null) {
            commandTokenized = command != null &&
                    (command.indexOf(USERNAME) != -1 ||
                            command.indexOf(PASSWORD) != -1);
        }
        return commandTokenized;
    }

    public String inject() {
        // Throws ArrayIndexOutOfBoundsException once every credential has been used.
        if (!hasNext()) throw new ArrayIndexOutOfBoundsException("no more credentials");

        CredentialsDTO creds = next();
        String user = "";
        // A domain is prefixed with a backslash, so domain "CORP" and user "svc" give "CORP\svc".
        if (!StringUtils.isEmpty(creds.getWindowsDomain())) {
            user = creds.getWindowsDomain() + "\\" + creds.getUserName();
        } else {
            user = creds.getUserName();
        }
        // String.replace throws on a null replacement, so missing values fall back to an empty
        // string.
        if (user == null) {
            fLogger.debugex("No user name found on applicative credentials");
            user = "";
        }
        String result = command.replace(USERNAME, user);

        String password = creds.getPassword();
        if (password == null) {
            fLogger.debugex("No password name found on applicative credentials");
            password = "";
        }
        result = result.replace(PASSWORD, password);
        // Cleared first so the list only holds the password of the latest injection.
        fStringsToHide.clear();
        fStringsToHide.add(password);

        return result;
    }

    public CredentialsDTO next() {
        return iterator().next();
    }

    private Iterator<CredentialsDTO> iterator() {
        if (iterator == null) {
            initIterator();
        }
        return iterator;

    }

    private void initIterator() {
        List<CredentialsDTO> credList = ctx.getApplicativeCredentials(citId());
        // A null or empty list becomes an empty iterator, so hasNext returns false instead of
        // failing.
        if (credList == null || credList.isEmpty()) {
            iterator = Collections.<CredentialsDTO>emptyList().iterator();
        } else {
            iterator = credList.iterator();
        }
    }

    public String host() {
        String host = ctx.getHostName();
        if (credentialsClosure != null) {
            String closureHost = credentialsClosure.function(ctx);
            // A non-null host from the closure overrides the context's host name.
            if (closureHost != null) {
                host = closureHost;
            }
        }
        return host;
    }

    public String citId() {
        String citId = (String) ctx.getAttribute("pattern_cit_id");
        // credentialsClosure takes precedence over these
        if (credentialsClosure != null && credentialsClosure.getCiTypeId() != null) {
            citId = credentialsClosure.getCiTypeId();
        }
        return citId;
    }

    public boolean hasNext() {
        return iterator().hasNext();
    }

    public StringList getStringsToHide() {
        return fStringsToHide;
    }
}
