package news.letknow.files.model;

import java.io.File;

/**
 * A directory row of the file picker: the directory and how many entries it holds.
 */
public class DirectoryItem {

    private final File directory;
    private final int itemCount;

    public DirectoryItem(File directory, int itemCount) {
        this.directory = directory;
        this.itemCount = itemCount;
    }

    public File getDirectory() {
        return directory;
    }

    public int getItemCount() {
        return itemCount;
    }
}
