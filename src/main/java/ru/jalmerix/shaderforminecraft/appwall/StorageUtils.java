package ru.jalmerix.shaderforminecraft.appwall;

/**
 * Keeps the offer wall's data for the whole process.
 */
public class StorageUtils {
    /**
     * Created when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final StorageUtils instance = new StorageUtils();
    /**
     * One storage for the whole process; MainActivity reads the wall's title from it.
     */
    private final DataStorage dataStorage = new DataStorage();

    public static StorageUtils getInstance() {
        return instance;
    }

    public DataStorage getDataStorage() {
        return dataStorage;
    }

    /**
     * The offer wall's loaded data.
     */
    public static class DataStorage {
        /**
         * Null until the offer wall data sets it.
         */
        private String appwallTitle;

        public String getAppwallTitle() {
            return appwallTitle;
        }

        public void setAppwallTitle(String appwallTitle) {
            this.appwallTitle = appwallTitle;
        }
    }
}
