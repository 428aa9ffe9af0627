/*
 * Static zip extraction. extract reads entries in order from a ZipInputStream and checks that each
 * resolved path stays under the target directory. It then creates directories as needed and copies
 * file contents through one reused buffer. try-with-resources closes the zip stream, and with it
 * the caller's stream, on every path.
 */
package archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip archives.
 */
public final class Sources {
    private Sources() {
    }

    /**
     * Unpacks the zip stream into dir (created when missing) and closes the stream. Entries that
     * would land outside dir are refused; data with no zip entry (not a zip) throws IOException.
     */
    public static void extract(InputStream in, String dir) throws IOException {
        // Canonicalising the root first makes the later prefix check compare fully resolved paths,
        // with '..' and symbolic links already removed.
        File root = new File(dir).getCanonicalFile();
        root.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            // Tracks whether any entry was seen, because an empty or non-zip stream yields no
            // entries rather than an error from ZipInputStream.
            boolean read = false;
            while ((entry = zip.getNextEntry()) != null) {
                read = true;
                File target = new File(root, entry.getName()).getCanonicalFile();
                // The separator is appended so that a sibling such as /data/out2 does not pass as
                // inside /data/out; an entry named ../x resolves outside the root and is rejected.
                if (!target.getPath().startsWith(root.getPath() + File.separator) && !target.equals(root)) {
                    throw new IOException("zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are created because a zip need not list directory entries before the
                // files inside them.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each loop copies exactly one file.
                    while ((n = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            if (!read) {
                throw new IOException("no zip entry read");
            }
        }
    }
}
