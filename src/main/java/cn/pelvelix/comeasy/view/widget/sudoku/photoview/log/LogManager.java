/*
 * Holds one static Logger, initially a LoggerDefault, which callers can replace and fetch from
 * anywhere.
 */
package cn.pelvelix.comeasy.view.widget.sudoku.photoview.log;

/**
 * - 统一管理 Logger
 */
public final class LogManager {

    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }
}
