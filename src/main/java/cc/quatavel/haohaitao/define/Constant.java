/*
 * Codes shared with the backend, each enum mapping a constant to the string sent or compared.
 */
package cc.quatavel.haohaitao.define;

/**
 * Codes shared with the backend. OrderStatus is what an order list asks for, ReturnOrderStatus
 * what an order's status holds.
 */
public class Constant {

	/** The entries of the member's order menu. */
	public enum MyOrderStatus {
		/**
		 * Word codes, declared in a different order from the tabs; OrderSilidingActivity looks up
		 * labels by these codes.
		 */
		PAY("pay"), EVALUATION("evaluation"), GOOD("good"), SEND("send");

		private final String code;

		MyOrderStatus(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	public enum OrderStatus {
		/**
		 * These four codes equal the first four ReturnOrderStatus codes.
		 */
		NEW("0"), TOSEND("1"), TORECEIVE("2"), TOEVALUATION("3");

		private final String code;

		OrderStatus(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	public enum OrderType {
		ALL("all"), SPELL("spell");

		private final String code;

		OrderType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	/**
	 * Covers every state an order's status string can hold; OrderArray compares its status with
	 * NEW's code.
	 */
	public enum ReturnOrderStatus {
		NEW("0"), TOSEND("1"), TORECEIVE("2"), TOEVALUATION("3"), FINISHED("4"), CANCEL("5"), REFUND("6"), REFUNDAPPLY(
				"7"), SPELLPAY("8");

		private final String code;

		ReturnOrderStatus(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}
}
