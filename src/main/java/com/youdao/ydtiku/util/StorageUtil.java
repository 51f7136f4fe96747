/*
 * Reads the device's storage volumes through hidden StorageManager methods called by reflection,
 * wraps each one in a MyStorageVolume, and picks the volume the app should write to. getVolumeList
 * builds the raw list, getValidVolumeList drops volumes whose StatFs total is 0, and the selection
 * methods index into that filtered list using two boolean preferences. Mount state comes from a
 * reflective getVolumeState call on the path and sizes come from StatFs. Failures are caught,
 * printed and turned into an empty list, null or 0 rather than thrown.
 */
package com.youdao.ydtiku.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.youdao.tools.PreferenceUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 存储相关工具，多卡、挂载、各路径正确获取、容量等相关
 */
public class StorageUtil {
    /**
     * Snapshot of one platform storage volume object, copied field by field at construction; the
     * later state and size calls query the system again using mPath.
     */
    public static class MyStorageVolume {
        /**
         * Stays 0 if its getter could not be read, which matters to getUniqueFlag and
         * getStorageVolume.
         */
        public int mStorageId;                 // unique for each volume

        //android.os.storage.StorageVolume
        public String mPath;
        public boolean mPrimary;
        public boolean mRemovable;
        public boolean mEmulated;
        public int mMtpReserveSpace;
        public boolean mAllowMassStorage;
        public long mMaxFileSize;
        public String mState;


        /**
         * Each getter is read in its own try block, so a missing method leaves only that field at
         * its default (0, false or null) while the rest still fill. getDeclaredMethod finds only
         * methods declared on the volume's runtime class itself, not inherited ones.
         */
        public MyStorageVolume(Context context, Object _StorageVolume) {

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("getStorageId");
                ms.setAccessible(true);
                mStorageId = (int) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("getPath");
                ms.setAccessible(true);
                mPath = (String) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("isPrimary");
                ms.setAccessible(true);
                mPrimary = (boolean) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("isRemovable");
                ms.setAccessible(true);
                mRemovable = (boolean) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("isEmulated");
                ms.setAccessible(true);
                mEmulated = (boolean) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("getMtpReserveSpace");
                ms.setAccessible(true);
                mMtpReserveSpace = (int) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("allowMassStorage");
                ms.setAccessible(true);
                mAllowMassStorage = (boolean) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("getMaxFileSize");
                ms.setAccessible(true);
                mMaxFileSize = (long) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method ms = _StorageVolume.getClass().getDeclaredMethod("getState");
                ms.setAccessible(true);
                mState = (String) ms.invoke(_StorageVolume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //other method not been pulled in
        }


        /**
         * Asks the system again on each call instead of returning the mState captured in the
         * constructor.
         */
        public String getVolumeState(Context mContext) {
            return StorageUtil.getVolumeState(mContext, mPath);
        }

        public boolean isMounted(Context mContext) {
            String state = getVolumeState(mContext);
            // getVolumeState returns null when reflection fails, which counts as not mounted.
            return Environment.MEDIA_MOUNTED.equals(state);
        }

        /**
         * The storage id as a decimal string, which is "0" when the id could not be read.
         */
        public String getUniqueFlag() {
            return mStorageId + "";
        }

        public long getAvailableSize() {
            return StorageUtil.getAvailableSize(mPath);
        }

        public long getTotalSize() {
            return StorageUtil.getTotalSize(mPath);
        }

        @Override
        public String toString() {
            // Calls StatFs twice through the size getters, so printing a volume touches the file
            // system.
            return "MyStorageVolume{" + "\n" +
                    "mStorageId=" + mStorageId + "\n" +
                    ", mPath='" + mPath + '\'' + "\n" +
                    ", mPrimary=" + mPrimary + "\n" +
                    ", mRemovable=" + mRemovable + "\n" +
                    ", mEmulated=" + mEmulated + "\n" +
                    ", mMtpReserveSpace=" + mMtpReserveSpace + "\n" +
                    ", mAllowMassStorage=" + mAllowMassStorage + "\n" +
                    ", mMaxFileSize=" + mMaxFileSize + "\n" +
                    ", mState='" + mState + '\'' + "\n" +
                    ", getTotalSize='" + getSizeStr(getTotalSize()) + '\'' + "\n" +
                    ", getAvailableSize='" + getSizeStr(getAvailableSize()) + '\'' +
                    '}' + "\n";
        }
    }

    /**
     * True only once the stored preference has been set; it reads as false when absent.
     */
    public static boolean hasUserSelectStorage() {
        return PreferenceUtil.getBoolean(USER_SELECT_STORAGE, false);
    }

    public static final String USER_SELECT_STORAGE = "user_select_storage";

    public static boolean isUserSelectStorageExternal() {
        return PreferenceUtil.getBoolean(USE_STORAGE_EXTERNAL, false);
    }

    public static final String USE_STORAGE_EXTERNAL = "use_storage_external";

    /**
     * Chooses a path from the filtered volume list. With none it falls back to the platform
     * external storage directory, and with one it uses that volume. With two or more it takes the
     * second entry only when both preferences are true and otherwise the first, so entries past
     * index 1 are never chosen. For example, with two valid volumes and only use_storage_external
     * set, the first path is returned because user_select_storage is still false.
     */
    public static String getSelectStoragePath(Context context) {
        List<StorageUtil.MyStorageVolume> storageVolumeList = getValidVolumeList(context);
        if (storageVolumeList.size() == 0) {
            //异常情况
            return Environment.getExternalStorageDirectory().getPath();
        } else if (storageVolumeList.size() == 1) {//都没得选
            return storageVolumeList.get(0).mPath;
        } else {
            if (hasUserSelectStorage() && isUserSelectStorageExternal()) {
                return storageVolumeList.get(1).mPath;
            } else {
                return storageVolumeList.get(0).mPath;
            }
        }

    }

    /**
     * Same selection rule as getSelectStoragePath, but returns the volume itself, and returns null
     * instead of a fallback path when no valid volume exists.
     */
    public static MyStorageVolume getUserSelectStorage(Context context) {
        List<StorageUtil.MyStorageVolume> storageVolumeList = getValidVolumeList(context);
        if (storageVolumeList.size() == 0) {
            //异常情况
            return null;
        } else if (storageVolumeList.size() == 1) {//都没得选
            return storageVolumeList.get(0);
        } else {
            if (hasUserSelectStorage() && isUserSelectStorageExternal()) {
                return storageVolumeList.get(1);
            } else {
                return storageVolumeList.get(0);
            }
        }

    }

    /**
     * Calls the hidden getVolumeList by reflection and returns an empty list if that fails. Order
     * follows the array the system returns, and the selection methods rely on that order for
     * indexes 0 and 1.
     */
    public static List<MyStorageVolume> getVolumeList(Context context) {
        List<MyStorageVolume> myStorageVolumeList = new ArrayList<>(3);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            Class storageManagerClass = storageManager.getClass();
            Method methodGetVolList = storageManagerClass.getMethod("getVolumeList");
            Object[] volList = (Object[]) methodGetVolList.invoke(storageManager);

            for (Object volume : volList) {
                myStorageVolumeList.add(new MyStorageVolume(context, volume));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return myStorageVolumeList;
    }

    /**
     * Removes volumes whose total size is 0, which covers both empty file systems and paths StatFs
     * could not open, since getTotalSize returns 0 on failure. Removal goes through the iterator
     * so the list can shrink while it is walked.
     */
    public static List<MyStorageVolume> getValidVolumeList(Context context) {
        List<MyStorageVolume> myStorageVolumeList = getVolumeList(context);
        Iterator<MyStorageVolume> it = myStorageVolumeList.iterator();
        //totalsize=0的表示为无效的存储卡
        while (it.hasNext()) {
            if (it.next().getTotalSize() == 0) {
                it.remove();
            }
        }
        return myStorageVolumeList;
    }

    /**
     * 是否有sdcard， 有sd卡才显示选择
     */
    public static boolean hasSDCard(Context context) {
        List<MyStorageVolume> myStorageVolumeList = getValidVolumeList(context);
        // Needs more than one valid volume, so a device with a single volume reports false even if
        // that volume is removable.
        return myStorageVolumeList.size() > 1;
    }

    /**
     * Filters the unfiltered list by mount state only, so a mounted volume with zero total size is
     * still included here.
     */
    public static List<MyStorageVolume> getMountedVolumeList(Context context) {

        List<MyStorageVolume> myStorageVolumeList = new ArrayList<>(3);
        List<MyStorageVolume> allStorageVolumeList = getVolumeList(context);

        if (!allStorageVolumeList.isEmpty()) {
            for (MyStorageVolume sv : allStorageVolumeList) {
                if (sv.isMounted(context)) {
                    myStorageVolumeList.add(sv);
                }
            }
        }

        return myStorageVolumeList;
    }

    /**
     * Returns the first volume whose id matches, or null; because unreadable ids stay 0, asking
     * for 0 can match a volume whose id could not be read.
     */
    public static MyStorageVolume getStorageVolume(Context context, int storageId) {

        List<MyStorageVolume> allStorageVolumeList = getVolumeList(context);

        if (!allStorageVolumeList.isEmpty()) {
            for (MyStorageVolume sv : allStorageVolumeList) {
                if (sv.mStorageId == storageId) {
                    return sv;
                }
            }
        }

        return null;
    }


    /**
     * Returns null both when the reflective call fails and when the system returns null, so
     * callers compare against MEDIA_MOUNTED instead of dereferencing the result.
     */
    public static String getVolumeState(Context context, String path) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            Class sdCardClass = storageManager.getClass();
            Method method = sdCardClass.getMethod("getVolumeState", new Class[]{String.class});
            return (String) method.invoke(storageManager, new Object[]{path});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static boolean isStorageVolumeMounted(Context context, String storagePath) {
        return Environment.MEDIA_MOUNTED.equals(StorageUtil.getVolumeState(context, storagePath));
    }


    /**
     * Block size times block count, in bytes, with both values held as long before multiplying.
     * Any exception, such as a path StatFs cannot read, gives 0.
     */
    public static long getTotalSize(String path) {
        try {
            StatFs statFs = new StatFs(path);
            long size = statFs.getBlockSize();
            long total = statFs.getBlockCount();
            return size * total;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * Same as getTotalSize, but counts only the blocks available to the app, and returns 0 on any
     * failure.
     */
    public static long getAvailableSize(String path) {
        try {
            StatFs statFs = new StatFs(path);
            long size = statFs.getBlockSize();
            long availale = statFs.getAvailableBlocks();
            return size * availale;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     some size to string tools
     */
    public static String getSizeStr(long byteCount) {

        // Keeps one decimal place by multiplying by 10, dividing, then dividing the float by 10;
        // the GB and KB branches truncate while the MB branch rounds. For example, 1610612736
        // bytes give 15 and then "1.5 GB", 1572864 bytes give 15.0 and then "1.5 MB", and 1536
        // bytes give "1.5 KB". Negative input falls through every branch and keeps "0 B".
        String str = "0 B";
        try {
            if (byteCount >= (1024 * 1024 * 1024))
            {
                float kb = byteCount * 10 / (1024 * 1024 * 1024);
                str = kb / 10 + " GB";
            } else if (byteCount >= (1024 * 1024))
            {
                float kb = Math.round(byteCount * 10 / (1024.0 * 1024));
                str = kb / 10 + " MB";
            } else if (byteCount >= 1024) // >=1kb~1M
            {
                float kb = byteCount * 10 / 1024;
                str = kb / 10 + " KB";
            } else if (byteCount >= 0) { // 0~1kb
                str = byteCount + " B";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
