/*
 * Holds a quoted int price with two nested parts: Detail names the line and its start and end, and
 * Note carries a message, an in-city value and a price kept as text. Both nested classes are
 * non-static, so each instance belongs to an enclosing Price.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class Price {

	public int price;
	public Detail detail;
	public Note note;

	public Detail getDetail() {
		return detail;
	}

	public Note getNote() {
		return note;
	}

	public int getPrice() {
		return price;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
	}

	public void setNote(Note note) {
		this.note = note;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public class Detail {

		public String end;

		public String line_id;

		public String line_name;

		public String start;

		public String getEnd() {
			return end;
		}

		public String getLine_id() {
			return line_id;
		}

		public String getLine_name() {
			return line_name;
		}

		public String getStart() {
			return start;
		}

		public void setEnd(String end) {
			this.end = end;
		}

		public void setLine_id(String line_id) {
			this.line_id = line_id;
		}

		public void setLine_name(String line_name) {
			this.line_name = line_name;
		}

		public void setStart(String start) {
			this.start = start;
		}
	}

	public class Note {

		public String incity;
		/**
		 * Detail and Note each keep their own line_id; nothing here requires them to match.
		 */
		public String line_id;

		public String msg;

		/**
		 * Kept as a String, separate from the outer int price; this class does not convert or
		 * compare the two.
		 */
		public String price;

		public String getIncity() {
			return incity;
		}

		public String getLine_id() {
			return line_id;
		}

		public String getMsg() {
			return msg;
		}

		public String getPrice() {
			return price;
		}

		public void setIncity(String incity) {
			this.incity = incity;
		}

		public void setLine_id(String line_id) {
			this.line_id = line_id;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public void setPrice(String price) {
			this.price = price;
		}
	}

}
