/*
 * Checks that categorized exceptions build their message from the code's text and the given
 * arguments, and report the category, severity and code list that each exception class sets. A
 * second test writes an exception through Java object serialization and reads it back, to pin down
 * which of those properties survive the round trip.
 */
package com.draritra.sw.exception;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class CategorizedExceptionTest {

    @Test
    void formatsTheCodeMessageAndCarriesCategoryAndSeverity() {
        // The IP string goes in parentheses after the code's text, as the next assertion shows.
        IncorrectInputException e = new IncorrectInputException(ExceptionCode.INVALID_IP_ADDRESS, "1.2.3.999");
        assertEquals("Invalid IP address (1.2.3.999)", e.getMessage());
        assertEquals(ExceptionCategory.VALIDATION, e.getCategory());
        assertEquals(ExceptionSeverity.WARNING, e.getSeverity());
        // The codes come back as the code's own identifier followed by the shared default code.
        assertArrayEquals(new String[] {"SN-1098", SystemException.DEFAULT_EXCEPTION_CODE}, e.getCodes());

        ConnectionFailureException c = new ConnectionFailureException(ExceptionCode.LDAP_CONNECTION_FAILED, "localhost", 389);
        assertEquals("Failed to connect to LDAP server on host localhost port 389", c.getMessage());
        assertEquals(ExceptionCategory.CONNECTION, c.getCategory());
        assertEquals(ExceptionSeverity.ERROR, c.getSeverity());

        assertEquals("Could not upload file a.txt through WMI connection due to the following error: denied.",
                new UnknownException(ExceptionCode.WMI_UPLOAD_FILE_FAILED, "a.txt", "denied").getMessage());
    }

    @Test
    void javaSerializationKeepsCodeAndMessageButNotSeverity() throws Exception {
        IncorrectInputException e = new IncorrectInputException(ExceptionCode.INVALID_HOST_NAME, "-bad");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(e);
        }
        IncorrectInputException back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (IncorrectInputException) in.readObject();
        }
        assertEquals(ExceptionCode.INVALID_HOST_NAME, back.getCode());
        assertEquals("Invalid host name -bad", back.getMessage());
        // Whatever severity the original held, the copy read back is expected to report ERROR:
        // severity is not carried through serialization, while the code and the formatted message
        // are.
        assertEquals(ExceptionSeverity.ERROR, back.getSeverity());
    }
}
