package it.dado997.MineMania.Utils;

import java.io.IOException;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ClasspathUtil {

    /**
     * Lists the entries of the archive this class was loaded from.
     *
     * @return The full entry name of each archive member.
     */
    public static String[] getResourceFileNames() {
        ArrayList<String> filenames = new ArrayList<String>();
        try {
            // Returns the code source of this class, including the location from where it was loaded
            CodeSource src = ClasspathUtil.class
                    .getProtectionDomain().getCodeSource();
            // A class may have no code source; the result is then an empty array.
            if(src != null)
            {
                URL jar = src.getLocation();
                // The archive is closed whether the listing finishes or throws.
                try (ZipInputStream zip = new ZipInputStream(jar.openStream())) {
                    ZipEntry ze = null;
                    // Every member is listed, directories included, whose names end in "/".
                    while ((ze = zip.getNextEntry()) != null)
                    {
                        filenames.add(ze.getName());
                    }
                }
            }

        }
        catch (IOException e) {e.printStackTrace();}
        // After an IOException, the names read before the failure are still returned.
        return filenames.toArray(new String[filenames.size()]);
    }
}
