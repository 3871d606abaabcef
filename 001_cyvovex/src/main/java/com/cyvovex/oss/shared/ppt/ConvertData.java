package com.cyvovex.oss.shared.ppt;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;

/**
 * Convenience class to convert CSV data to {@link PPTConfigData} XML
 */
class ConvertData {
	public static void main(String[] args) throws IOException {

		PPTConfigData data = new PPTConfigData();
		String filename;
		PrintWriter out;

		// Only a single argument ending in "csv", in any letter case, is converted; anything else
		// prints the usage line.
		if (args.length == 1 && args[0].toLowerCase().endsWith("csv")) {
			try (FileReader fr = new FileReader(args[0])) {

				LineNumberReader lnr = new LineNumberReader(fr);
				parseInput(lnr, data);
				filename = data.getDocName();
				System.out.println(data.getXmlString());
				// The output file is named after the first header field, with ".xml" appended.
				out = new PrintWriter(new FileWriter(filename+".xml"));
				out.println(data.getXmlString());
				out.close();

			} catch (Exception e) {
				System.err.println("File input error");
				e.printStackTrace();
			}
		} else {
			System.out.println("Usage: ConvertData <fileName>.csv");
		}
	}

	private static void parseInput(LineNumberReader reader, PPTConfigData configData) throws IOException {
		String line = null;
		String entityId = null;
		String field[] = null;

		if ((line = reader.readLine()) != null) {
			try {
				// The -1 limit keeps trailing empty fields, so a header ending in a comma still
				// has a field[3].
				field = line.split(",", -1);
				configData.setDocName(field[0]);
				configData.setVendor(field[1]);
				configData.setModel(field[2]);
				if (field[3].equals("")) {
					configData.setSwVer("*");
				} else {
					configData.setSwVer(field[3]);
				}
			} catch (Exception e) {
				throw new IOException("Invalid header line", e);
			}
		}

		while ((line = reader.readLine()) != null) {
			field = line.split(",", -1); // TODO doesnt work if there is a comma in the value
			// A row with a first field only sets entityId; later rows with an empty first field
			// attach to the last entity seen.
			if (!field[0].equals("")) { // If we have an entity, get the id from field [0]
				entityId = field[0];
			} else {
				try { // otherwise, we should have a device id in field [1] and a value in [2]
					if (field[1].equals("")) {
						System.out.println("error - device id missing on line " + reader.getLineNumber());
						continue;
					}
					if (field[2].equals("")) {
						System.out.println("error - value missing on line " + reader.getLineNumber());
						continue;
					}
					if (field[3].equals("")) {
						System.out.println("warning - description missing on line " + reader.getLineNumber()
						    + " skipping...");
						continue;
					}
					// add the parm to the configData under root scope "*" (parent "") and root entity entityId (parent "")
					configData.setData("", "*", entityId, "", field[3], field[1], field[2]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
