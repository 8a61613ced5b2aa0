package com.honeywell.rfidservice.rfid;

import com.norrilin.Gen2.SessionE;

/**
 * Gen2 tag options: the banks and kinds of a lock, and the inventory session.
 */
public class Gen2 {
    public enum LockBank {
        ACCESS_PASSWORD,
        KILL_PASSWORD,
        EPC,
        TID,
        USER
    }

    public enum LockType {
        UNLOCK,
        TEMPORARY_LOCK,
        PERMANENT_LOCK
    }

    /**
     * The ordinal is the module's session number.
     */
    public enum Session {
        S0,
        S1,
        S2,
        S3;

        /**
         * Maps by ordinal, so SessionE must list the same sessions in the same order. An ordinal
         * past its end throws ArrayIndexOutOfBoundsException.
         */
        static SessionE getSilionSession(Session session) {
            return SessionE.values()[session.ordinal()];
        }

        static Session getHonSession(SessionE session) {
            return values()[session.ordinal()];
        }
    }
}
