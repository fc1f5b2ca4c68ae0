package com.pelvelix.apmlog.constant;

/**
 * Values of LogEntity.type. Crash rows (1) are retried by LogRoomDao.getAllError; websocket (2)
 * and page (3) rows are the batches LogRoomDao.getRemainingDatas uploads.
 */
public enum LogEnum {
    /**
     * These numbers are stored in the type column and written literally in LogRoomDao's queries,
     * so both must change together.
     */
    ERROR(1),
    WEBSOCKET(2),
    PAGE(3);

    private final int type;

    LogEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
