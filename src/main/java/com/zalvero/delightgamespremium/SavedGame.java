package com.zalvero.delightgamespremium;

/**
 * Gson data class. The serialized names id, uniqueName and data are the JSON field names.
 */
public class SavedGame {
	/**
     * SavedGame id
     */
    @SuppressWarnings("unused")
	@com.google.gson.annotations.SerializedName("id")
    private String mId;

    /**
     * SavedGame name
     */
    @com.google.gson.annotations.SerializedName("uniqueName")
    private String mUniqueName;

    /**
     * SavedGame data
     */
    @com.google.gson.annotations.SerializedName("data")
    private String mData;

    /**
     * Initializes a new SavedGame item
     */
    public SavedGame() { // must be blank!
    	// Gson can build objects through this constructor, so data stays "nothing" only when the
    	// JSON omits it.
    	mData = "nothing";
    }
    
    /**
     * Initializes a new SavedGame item
     * @param uniqueName
     *            The item name
     */
    public SavedGame(String uniqueName, String data, String id) {
        // The setters are final, so this constructor never runs an overridden version.
        this.setUniqueName(uniqueName);
        this.setData(data);
        this.setId(id);
    }
    
    /**
     * Indicates whether two SavedGame items are equal
     */ 
    @Override
    public boolean equals(Object o) {
        // Equality uses only the unique name; id and data are ignored, and two null names count as
        // equal.
        if (!(o instanceof SavedGame)) {
            return false;
        }
        String otherName = ((SavedGame) o).mUniqueName;
        return mUniqueName == null ? otherName == null : mUniqueName.equals(otherName);
    }

    @Override
    public int hashCode() {
        return mUniqueName == null ? 0 : mUniqueName.hashCode();
    }

    /**
     * Returns the item data
     */
    public String getData() {
        return mData;
    }

    /**
     * Returns the item id
     */
    @SuppressWarnings("unused")
	public String getId() {
        return mId;
    }
 
    /**
     * Returns the item name
     */
    public String getUniqueName() {
        return mUniqueName;
    }
    
    /**
     * Sets the item data
     * @param saverData
     *            data name to set
     */
    public final void setData(String saverData) {
    	mData = saverData;
    }    
    
    /**
     * Sets the item id
     * @param id
     *            id to set
     */
    public final void setId(String id) {
        mId = id;
    }

    /**
     * Sets the item uniqueName
     * @param uniqueName
     *            unique name to set
     */
    public final void setUniqueName(String uniqueName) {
        mUniqueName = uniqueName;
    }

    /**
     * Returns null when no unique name is set.
     */
    @Override
    public String toString() {
        return getUniqueName();
    }
	
}
