package id.go.dravetec.bprk.client.service;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;
import id.go.dravetec.bprk.lib.client.exception.SlikException;

/**
 * The reference tables that refTable fields are checked against. Their contents come from outside
 * the program: one UTF-8 text file per table in the reference folder (system property
 * bprk.reference.dir, default "reference" under the working folder), named after the
 * ReferenceMetadata constant plus ".txt" (e.g. R1034SandiBank.txt), with one "code|description"
 * line per entry. A table without a file is empty. Each table is read once, when first asked.
 */
public class ReferenceService {

	private final File directory;
	private final Map<ReferenceMetadata, Set<String>> tables = new EnumMap<>(ReferenceMetadata.class);

	public ReferenceService() {
		this(new File(System.getProperty("bprk.reference.dir", "reference")));
	}

	public ReferenceService(File directory) {
		this.directory = directory;
	}

	/**
	 * Whether the code is an entry of the table.
	 */
	public boolean isValid(ReferenceMetadata table, String code) {
		return code != null && getCodes(table).contains(code);
	}

	private synchronized Set<String> getCodes(ReferenceMetadata table) {
		Set<String> codes = tables.get(table);
		if (codes == null) {
			codes = read(new File(directory, table.name() + ".txt"));
			tables.put(table, codes);
		}
		return codes;
	}

	private static Set<String> read(File file) {
		if (!file.isFile()) {
			return Collections.emptySet();
		}
		Set<String> codes = new HashSet<>();
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				int end = line.indexOf('|');
				String code = (end < 0 ? line : line.substring(0, end)).trim();
				if (!code.isEmpty()) {
					codes.add(code);
				}
			}
		} catch (IOException ex) {
			throw new SlikException("Tabel referensi " + file + " tidak dapat dibaca", ex);
		}
		return codes;
	}
}
