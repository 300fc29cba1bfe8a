/*
 * Gives each status code from 0 to 14 a named constant that carries a short label and a
 * description, so a numeric result can become a readable message. getSUResult turns a code into
 * its constant, and toString joins the label and the description.
 */
package com.dalmedex.icebox.sketchupimport;

public enum SUResult {

	SU_ERROR_NONE("ERROR_NONE", 0,"Indicates success"),

	SU_ERROR_NULL_POINTER_INPUT("ERROR_NULL_POINTER_INPUT", 1, "A pointer for a required input was NULL"),

	SU_ERROR_INVALID_INPUT("ERROR_INVALID_INPUT",2, "An API object input to the function was not created properly"),

	SU_ERROR_NULL_POINTER_OUTPUT("ERROR_NULL_POINTER_OUTPUT", 3, "A pointer for a required output was NULL"),

	SU_ERROR_INVALID_OUTPUT("ERROR_INVALID_OUTPUT", 4, "An API object to be written with output from the function was not created properly"),

	SU_ERROR_OVERWRITE_VALID("ERROR_OVERWRITE_VALID", 5, "Indicates that an input object reference already references an object where it was expected to be SU_INVALID."),

	SU_ERROR_GENERIC("ERROR_GENERIC", 6, "Indicates an unspecified error"),

	SU_ERROR_SERIALIZATION("ERROR_SERIALIZATION", 7, "Indicate an error occurred during loading or saving of a file"),

	SU_ERROR_OUT_OF_RANGE("ERROR_OUT_OF_RANGE", 8, "An input contained a value that was outside the range of allowed values"),

	SU_ERROR_NO_DATA("ERROR_NO_DATA", 9, "The requested operation has no data to return to the user. This usually occurs when a request is made for data that is only available conditionally"),

	SU_ERROR_INSUFFICIENT_SIZE("ERROR_INSUFFICIENT_SIZE", 10, "Indicates that the size of an output parameter is insufficient"),

	SU_ERROR_UNKNOWN_EXCEPTION("ERROR_UNKNOWN_EXCEPTION", 11, "An unknown exception occurred"),

	SU_ERROR_MODEL_INVALID("ERROR_MODEL_INVALID", 12, "The model requested is invalid and cannot be loaded"),

	SU_ERROR_MODEL_VERSION("ERROR_MODEL_VERSION", 13, "The model cannot be loaded or saved due to an invalid version"),

	SU_ERROR_LAYER_LOCKED("ERROR_LAYER_LOCKED", 14, "The layer that is being modified is locked");

	/**
	 * Label without the SU_ prefix, so getName() on SU_ERROR_NONE gives "ERROR_NONE" while the
	 * built-in name() gives "SU_ERROR_NONE".
	 */
	private String name;

	/**
	 * Each id equals the constant's declaration position, from 0 to 14.
	 */
	private int id;

	private String description;

	private SUResult(final String name, final int id, final String description){
		this.name = name;
		this.id = id;
		this.description = description;
	}

	public String getName(){
		return this.name;
	}

	public int getId(){
		return this.id;
	}

	public String getDescriptioni(){
		return this.description;
	}

	/**
	 * Scans values() in order and returns the first constant whose id matches; an unmatched code
	 * such as 99 falls through to SU_ERROR_NONE, the same result as 0.
	 */
	public static SUResult getSUResult(final int num){
		for (final SUResult result : SUResult.values()) {
			if (result.getId() == num) {
				return result;
			}
		}
		return SU_ERROR_NONE;
	}

	/**
	 * For example SU_ERROR_LAYER_LOCKED prints as "ERROR_LAYER_LOCKED The layer that is being
	 * modified is locked".
	 */
	public String toString(){
		return this.name + " " + this.description;
	}
}
