package com.draritra.sw.netflow;

import com.draritra.sw.dto.HostPort;

/**
 * An ordered pair of endpoints, for example a client and the server it talks to. Equal when both
 * halves are equal, so it can serve as a map key.
 */
public class HostPortTuple {
    private final HostPort fFirst;
    private final HostPort fSecond;

    public HostPortTuple(HostPort first, HostPort second) {
        fFirst = first;
        fSecond = second;
    }

    public HostPort getFirst() {
        return fFirst;
    }

    public HostPort getSecond() {
        return fSecond;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HostPortTuple that = (HostPortTuple) o;
        return (fFirst != null ? fFirst.equals(that.fFirst) : that.fFirst == null)
                && (fSecond != null ? fSecond.equals(that.fSecond) : that.fSecond == null);
    }

    @Override
    public int hashCode() {
        return 31 * (fFirst != null ? fFirst.hashCode() : 0) + (fSecond != null ? fSecond.hashCode() : 0);
    }

    @Override
    public String toString() {
        return fFirst + " -> " + fSecond;
    }
}
