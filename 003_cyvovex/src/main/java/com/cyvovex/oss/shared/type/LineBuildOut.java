/*
 * Lists line build-out settings as shared instances, each labelled with a numeric range written
 * low-high, with UNKNOWN at id 0.
 */
package com.cyvovex.oss.shared.type;

public class LineBuildOut extends EnumSet {

	public static final int UNKNOWN_ID             = 0;
	/**
	 * The ranges form separate series rather than one sequence: 0-225 and 226-450; 0-130 up to
	 * 525-655; 0-120 and 120-450; 0-250 up to 500-750. Ranges therefore overlap across series, and
	 * the id says nothing about the numbers.
	 */
	public static final int LBO_0_TO_225_ID        = 1;
	public static final int LBO_226_TO_450_ID      = 2;
	public static final int LBO_0_TO_130_ID        = 3;
	public static final int LBO_131_TO_262_ID      = 4;
	public static final int LBO_263_TO_393_ID      = 5;
	public static final int LBO_394_TO_524_ID      = 6;
	public static final int LBO_525_TO_655_ID      = 7;
	public static final int LBO_0_TO_120_ID        = 8;
	public static final int LBO_120_TO_450_ID      = 9;
	public static final int LBO_0_TO_250_ID        = 10;
	public static final int LBO_250_TO_500_ID      = 11;
	public static final int LBO_500_TO_750_ID      = 12;
	
	/**
	 * Labels hold only the range text, so LBO_131_TO_262 is "131-262" and its bounds come from
	 * splitting on the hyphen; UNKNOWN is the one label that is not a range.
	 */
	public static final LineBuildOut  UNKNOWN           = new LineBuildOut(UNKNOWN_ID, "UNKNOWN");
	public static final LineBuildOut  LBO_0_TO_225      = new LineBuildOut(LBO_0_TO_225_ID, "0-225");
	public static final LineBuildOut  LBO_226_TO_450    = new LineBuildOut(LBO_226_TO_450_ID, "226-450");
	public static final LineBuildOut  LBO_0_TO_130      = new LineBuildOut(LBO_0_TO_130_ID , "0-130");
	public static final LineBuildOut  LBO_131_TO_262    = new LineBuildOut(LBO_131_TO_262_ID, "131-262");
	public static final LineBuildOut  LBO_263_TO_393    = new LineBuildOut(LBO_263_TO_393_ID, "263-393");
	public static final LineBuildOut  LBO_394_TO_524    = new LineBuildOut(LBO_394_TO_524_ID, "394-524");
	public static final LineBuildOut  LBO_525_TO_655    = new LineBuildOut(LBO_525_TO_655_ID, "525-655");
	public static final LineBuildOut  LBO_0_TO_120      = new LineBuildOut(LBO_0_TO_120_ID, "0-120");
	public static final LineBuildOut  LBO_120_TO_450    = new LineBuildOut(LBO_120_TO_450_ID, "120-450");
	public static final LineBuildOut  LBO_0_TO_250      = new LineBuildOut(LBO_0_TO_250_ID, "0-250");
	public static final LineBuildOut  LBO_250_TO_500    = new LineBuildOut(LBO_250_TO_500_ID, "250-500");
	public static final LineBuildOut  LBO_500_TO_750    = new LineBuildOut(LBO_500_TO_750_ID,"500-750");

	/**
	 * Protected, so a subclass may add further ranges.
	 */
	protected LineBuildOut(int id, String value) {	
		super(id, value);
	}
}
