/*
 * Builds storage paths under the public Downloads folder and copies files. getFileDirPath sorts a
 * URL by its extension into a Pic, Media, File or Other folder with a year-month subfolder,
 * getFileNamePath gives the '/name' part to append to such a folder, and getCachePath gives a
 * fixed cache folder. The public copyFile streams one file into another, and the private overload
 * walks a directory tree and calls it for each file. The path helpers never create the folders
 * they return; only the copy methods call mkdirs.
 */
package com.pelvelix.download.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadFileUtils {


    /**
     * 文件缓存
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/files";

    /**
     * 获取文件的保存路径(Media/File/Pic/Other)
     * 规则：按文件后缀分类存放，并按年-月归档。
     */
    public static String getFileDirPath(String url) {
        // Null or empty input falls back to the Other folder of the current month.
        if (TextUtils.isEmpty(url)) {
            return DOWNLOAD_DIR +  "/Other/" + new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        }
        String result = "";
        if (url.contains(".")) {
            // The suffix is everything after the last dot and is matched exactly and
            // case-sensitively: 'a/b.mp4' gives 'mp4' and the Media folder, while 'b.JPG' or
            // 'b.jpg?x=1' match no case and fall to Other.
            String suffix = url.substring(url.lastIndexOf(".") + 1);
            switch (suffix) {

                case "jpg":
                case "png":
                case "jpeg":
                case "gif":
                case "webp":

                    // Only this branch stores into result and breaks to the final return; the
                    // others return directly. Every branch ends in the current month formatted as
                    // yyyy-MM in the default time zone.
                    result = DOWNLOAD_DIR + "/Pic/" + new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
                    Log.i("testfile","getFileDirPath.result:"+result);
                    break;
                case "mp3":
                case "mp4":
                case "mkv":
                case "mov":
                case "mpg":
                case "ape":
                case "avi":
                case "fla":
                case "vob":
                case "rmvb":
                case "3gp":
                case "wmv":
                    return DOWNLOAD_DIR +  "/Media/" + new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
                case "doc":
                case "docx":
                case "xls":
                case "xlsx":
                case "ppt":
                case "pptx":
                case "pdf":
                case "txt":
                    return DOWNLOAD_DIR +  "/File/" + new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
                default:
                    return DOWNLOAD_DIR +  "/Other/" + new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
            }
        }else {
            return DOWNLOAD_DIR +  "/Other/" + new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        }
        return result;
    }

    /**
     * 获取文件名
     * 传入两个参数时：使用第二个参数作为文件名，eg: nametest.zip --> /nametest.zip
     * 只传入一个参数时：取路径中最后一个"/"之后的部分（含"/"），eg: .../*.zip --> /*.zip；不含"/"时返回null
     */
    public static String getFileNamePath(String... source){
        // At least one argument is required. Arguments after the second are ignored, and the
        // leading slash lets the result be appended directly to a folder path.
        String result = null;
        if (source.length > 1) {
            result = "/" + source[1];
        }else {
            if (source[0].contains("/")) {
                result = source[0].substring(source[0].lastIndexOf("/"));
            }
        }
        return result;
    }

    /**
     * 获取文件缓存路径
     */

    public static String getCachePath(){
        // The folder is not created here.
        String path = DOWNLOAD_DIR + "/cache";
        return path;
    }



    /**
     *复制文件
     * @param source  源文件
     * @param target  目标文件地址
     * @param overwrite  目标文件已存在时是否覆盖
     */
    private static void copyFile(String source, String target, boolean overwrite){
       // Directories are mirrored recursively; regular files are handed to copyFile(File, File).
       File sourceFile = new File(source);
        if (sourceFile.isDirectory()) {
            File newdir = new File(target);
            // mkdirs also creates any missing parent folders of the target.
            newdir.mkdirs();
            File[] files = sourceFile.listFiles();
            for (File file: files) {
                String filename = file.getName();
                // Each child is copied inside its own try, so an exception on one entry is printed
                // and the loop goes on to the next.
                try {
                    File temp = new File(newdir.getAbsolutePath() + "/" + filename);
                    copyFile(file.getAbsolutePath(), temp.getAbsolutePath(), overwrite);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            File targetfile = new File(target);
            // A missing target is always written; an existing one is written only when overwrite
            // is true, and is otherwise left unchanged.
            if (!targetfile.exists()) {
                try {
                    // copyFile(File, File) opens the target for writing anyway, which creates or
                    // truncates it.
                    targetfile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                copyFile(sourceFile, targetfile);
            }else {
                if(overwrite) {
                    try {
                        targetfile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    copyFile(sourceFile, targetfile);
                }
            }

        }
        }


    /**
     * Copies src byte for byte into dst, replacing whatever dst held, and returns true. It returns
     * false when src does not exist, when the parent folder of dst is missing and cannot be made,
     * or when any exception is thrown while copying.
     */
    public static boolean copyFile(File src, File dst){
       if(!src.exists()) {
            Log.e("cppyFile", "file not exist:"+src.getAbsolutePath());
            return false;
        }
        // The parent is created only when it is not already a directory; if mkdirs fails, the
        // method gives up before any stream is opened.
        if(!dst.getParentFile().isDirectory() && !dst.getParentFile().mkdirs()) {
            Log.e("cppyFile", "mkdir failed:"+dst.getParent());
            return false;
        }
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try{
            in = new BufferedInputStream(new FileInputStream(src));
            out = new BufferedOutputStream(new FileOutputStream(dst));
            byte[] buffer = new byte[4096];
            for (;;) {
                // Reads up to 4096 bytes at a time; -1 marks end of stream, and a zero-length read
                // writes nothing and loops again.
                int len = in.read(buffer, 0, 4096);
                if(len == -1) {
                    break;
                } else if (len > 0){
                    out.write(buffer, 0, len);
                }
            }
            out.flush();
        }catch (Exception e) {
            // The exception is swallowed, and the finally block still closes both streams before
            // false is returned.
            return false;
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


}
