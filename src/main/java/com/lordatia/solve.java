/*
 * Evaluates a one-line arithmetic expression by rewriting its text: each operation found is
 * replaced in the string by its computed value until only a number is left. solve uppercases the
 * input, strips spaces and inserts implicit "*" signs. It then solves parenthesised groups
 * starting from the last "(" and handles roots and powers, then "*" and "/", then "+" and "-".
 * getNum measures an operand and records its span in spotStart and spotsRemoved, and newContent
 * splices the result over that span. Errors travel as text in errorRaised, and a "Y(X)=" input
 * stores an expression that a later "Y(?),?=" input evaluates with X substituted.
 */
package com.lordatia;

import java.text.DecimalFormat;

public class solve {

	/**
	 * Working expression that every step rewrites in place.
	 */
	private String content = "";
	/**
	 * Whole expression while solvePara works on one group held in content.
	 */
	private String fullContent = "";
	/**
	 * Expression kept by a "Y(X)=" input; it survives between calls to solve.
	 */
	private String yEquals = "";
	private String yEqualsReplaced = "";
	
	/**
	 * Length of the span that newContent replaces, built up by getNum.
	 */
	private int spotsRemoved = 0;
	private int spotStart = 0;
	/**
	 * Indices of the "(" and ")" of the group being solved, used to splice its value back.
	 */
	private int paraStart = 0;
	private int paraEnd = 0;

	/**
	 * "NONE" means no error, and "DOAGAIN" makes solveLine rerun rootsAndPowers; any other value
	 * is returned to the caller as the answer.
	 */
	private String errorRaised = "NONE";
	
	/**
	 * Evaluates the given equation and returns the formatted result,
	 * or an error message if it could not be solved.
	 * @param contentIn the equation to solve
	 */
	public String solve(String contentIn) {
		
		errorRaised = "NONE";
		// Prints at most twelve fraction digits and drops trailing zeros, so "6.0" comes out as
		// "6".
		DecimalFormat DF = new DecimalFormat("############.############");
		content = contentIn.toUpperCase();
		content = content.replace(" ", "");
		specialCases();
		
		// The define and evaluate forms contain parentheses, so they are excluded from group
		// solving.
		if (content.contains("(") && !content.contains("Y(X)=") && !content.contains("Y(?),?=")) {
			solvePara(); 
		} else if (content.contains("Y(X)=")) {
			// Takes the text after the five-character prefix, assuming the prefix starts the
			// input.
			yEquals = content.substring(5, content.length());
			content = "Equation Stored";
		} else if (content.contains("Y(?),?=")) {
			// Example: with yEquals "2*X", "Y(?),?=3" gives "3" here and content "2*3", which
			// solves to 6.
			String sp = content.substring(7, content.length());
			yEqualsReplaced = yEquals.replace("X", sp);
			content = yEqualsReplaced;
			yEqualsReplaced = "";
			if (content.contains("(")) {
				solvePara();
			} else {
				solveLine();
			}
		} else {
			solveLine();
		}
		
		if (errorRaised.equals("NONE")) {
			try {
				// A result in scientific notation such as "1.0E-4" is returned as it stands.
				if (!content.contains("E")) {
					return DF.format(Double.parseDouble(content));
				} else {
					return content;
				}
			} catch (Exception oops) {
				return content;
			}
		} else {
			return errorRaised;
		}
	}
	
	/**
	 * Example "2*(3+(1+1))": para 2 solves "1+1" to "2.0", giving "2*(3+2.0)"; para 1 gives
	 * "2*5.0", which solveLine turns into "10.0". The last "(" always has no "(" after it, so the
	 * group it opens is innermost.
	 */
	private void solvePara(){
		int para = 0;
		para = getPara();
		fullContent = content;
		do {
			content = fullContent;
			getLine(para);		
			// An unclosed "(" has set its error already, which solveLine would clear.
			if (errorRaised.equals("NONE")) {
				solveLine();
			}
			para--;
			if(errorRaised.equals("NONE")) {
				// The splice replaces everything from "(" through ")" inclusive.
				fullContent = fullContent.substring(0, paraStart) + 
						checkParaPower(content) + 
						fullContent.substring(paraEnd + 1, fullContent.length());
			} else {
				break;
			}
		} while (para != 0);
		
		content = fullContent;
		if (errorRaised.equals("NONE")) {
			solveLine();
		}
	}
	
	/**
	 * A negative result followed by "^" and an even exponent has its sign dropped, as
	 * the exponent decides the sign. Anything that does not parse is returned unchanged.
	 */
	private String checkParaPower(String inCon) {
		String toR = inCon;
		double num = 0;
		try {
			num = Double.parseDouble(inCon);
			// When the group ends the input, charAt throws and the value is kept as it is.
			if (num < 0 && fullContent.charAt(paraEnd + 1) == '^') {
				// The exponent is read as the leading digits after "^". Example: "(-2)^2" splices
				// in "2.0", giving 4, while a bare "-2^2" gives -4.
				if (Math.IEEEremainder(Double.parseDouble(fullContent.substring(paraEnd + 2).split("[^0-9]")[0]), 2) == 0) {
					num *= -1;
					toR = String.valueOf(num);
				}
			}
		}
		catch (Exception e) {
			
		}
		return toR;
	}
	
	/**
	 * Order of the steps below sets the precedence. errorRaised is reset on each pass, so a
	 * "DOAGAIN" pass starts clean.
	 */
	private void solveLine(){		
		do {
		errorRaised = "NONE";
		rootsAndPowers(); 
		} while(errorRaised.equals("DOAGAIN"));
		
		multiplyAndDivide();	
		addAndSubtract();
		
		// A leftover that is not a number becomes the usage message.
		if (errorRaised.equals("NONE")) {
			checkAnswer();
		}
	}
	
	private int getPara() {
		String toCheck = "";
		int paraNum = 0;
		
		for(int i = 0; i < content.length(); i++){
					toCheck = cAt(i);
					if (toCheck.equals("(")) {
						paraNum ++;
					}
		}
		return paraNum;
	}
	
	/**
	 * Finds the paraIn-th "(" and collects characters up to the first ")" after it. cAt reads
	 * content, which solvePara has just set equal to fullContent.
	 */
	private void getLine(int paraIn) {
		String toCheck = "";
		String line = "";
		int paraNum = 0;
		for(int i = 0; i < fullContent.length(); i++){
					toCheck = cAt(i);
					if (toCheck.equals("(")) {
						paraNum++;
						if (paraNum == paraIn) {
							paraStart = i;
							do {
								i++;
								try {
									toCheck = String.valueOf(fullContent.charAt(i));
								}
								catch (Exception oof) {
									// Running past the end yields "", which stops the loop.
									toCheck = "";
								}
								line += toCheck;
							} while(!toCheck.equals(")")&&!toCheck.equals(""));
							// No ")" follows, so the error is set and the group text becomes "e".
							if(toCheck.equals("")) {
								errorRaised = "Bad Paraenthesis";
								line = "e";
							}
							else {
								line = line.substring(0, line.length() - 1);
								paraEnd = i;
							}
						}
					}
		}
		content = line;
	}
	
	private void rootsAndPowers() {
		if (content.contains("√") || content.contains("^")) {
		String toLoop = "";
		String toWork = "";
		try {
			// The loop runs one index past the end, where cAt gives "".
			for(int i = 0; i < content.length() + 1 ; i++){
				
				toLoop = cAt(i);
				if (toLoop.equals("√") || toLoop.equals("^")) {
					
					if (toLoop.equals("√")) {
						
						spotsRemoved = 0;
						spotStart = i;
						
						// Example "√9": this read gives "9" and a span of 2 from spotStart, so
						// newContent replaces "√9" with "3.0".
						toWork = getNum(i+1, 1);
						
						try {		
							if (toWork.startsWith("-")) {
								System.err.println("ERROR: Non-Real Answer");
								errorRaised = "Non-Real Answer";
							}	else {
								toWork = String.valueOf(Math.sqrt(Double.parseDouble(toWork)));
								newContent(toWork);
							}							
						} catch (Exception oops) {
							errorRaised = "Bad Character in Square Root";
							System.err.println("ERROR: Could not do square root!");
						}
					} else {
						
						// spotStart is reset here because the leftward read of the base sets it.
						spotsRemoved = 0;
						spotStart = 0;
						
						String power = getNum(i+1, 1);	
						
						// Example "2^3": the power read covers "^3" (span 2), the base read covers
						// "2" (span 1) and sets spotStart 0, so "2^3" becomes "8.0".
						toWork = getNum(i, -1);
						
						try {			
								// an even power of a negative base keeps the sign
								if (Double.parseDouble(toWork) < 0 && Math.IEEEremainder(Double.parseDouble(power), 2) == 0) {
									toWork = "-" + String.valueOf(Math.pow(Double.parseDouble(toWork), Double.parseDouble(power)));
								}
								else {
									toWork = String.valueOf(Math.pow(Double.parseDouble(toWork), Double.parseDouble(power)));
								}
								newContent(toWork);

						} catch (Exception oop) {
							// Example "2^√4": the exponent reads as "", parsing fails, and later
							// in this pass the root turns the text into "2^2.0". The rerun then
							// computes the power.
							if (content.contains("^√")) {
								errorRaised = "DOAGAIN";
							}
							else {
							System.err.println("ERROR: Could not do power!");
							errorRaised = "Bad Character in Power";
							}
						}
					}
				}
			}
		} catch (Exception oops){
			errorRaised = "You did something wrong! Usage is /calc <equation>";
		}
		}
	}
	
	private void multiplyAndDivide() {
		if (content.contains("*") || content.contains("/")) {
		String toLoop = "";
		String toWork1 = "";
		String toWork2 = "";
		try {
			for(int i = 0; i < content.length() + 1 ; i++){
				
				toLoop = cAt(i);
				if (toLoop.equals("*") || toLoop.equals("/")) {
					
					if (toLoop.equals("*")) {
						
						spotsRemoved = 0;
						spotStart = i;
						toWork1 = getNum(i, -1);
						toWork2 = getNum(i + 1, 1);		
						try {	
							toWork1 = String.valueOf((Double.parseDouble(toWork1))*(Double.parseDouble(toWork2)));
							newContent(toWork1);
							// Restarting the scan after each replacement keeps the indices valid
							// and keeps the order left to right: "8/2*2" becomes "4.0*2", then
							// "8.0".
							i = -1;
						} catch (Exception oops) {
							System.err.println("ERROR: Could not do Multiplication!");
							errorRaised = "Bad Character Multiplied";
						}
					} else {	
						
						spotsRemoved = 0;
						spotStart = i;
						toWork1 = getNum(i, -1);	
						toWork2 = getNum(i + 1, 1);		
						try {				
							// A zero divisor is caught before dividing.
							if (Double.parseDouble(toWork2) == 0) {
								System.err.println("ERROR: Cannot Divide By Zero!");
								errorRaised = "Cannot Divide By Zero";
							}	else {
								toWork1 = String.valueOf((Double.parseDouble(toWork1))/(Double.parseDouble(toWork2)));
								newContent(toWork1);
								i = -1;
							}			
						} catch (Exception oops) {
							System.err.println("ERROR: Could not do Division!");
							errorRaised = "Bad Character Divided";
						}
					}	
				}
			}
		}
		catch (Exception oops){
			errorRaised = "You did something wrong! Usage is /calc <equation>";
		}
		}
	}
	
	private void addAndSubtract() {
		
		if ((content.contains("+") || content.contains("-"))) {
			String toLoop = "";
			String toWork1 = "";
			String toWork2 = "";	
			try {
			for(int i = 0; i < content.length() + 1; i++){
				toLoop = cAt(i);
						// a minus only counts as subtraction when a number precedes it, and not
						// when it is an exponent's sign as in "1.0E-4"
						if (toLoop.equals("+") || (toLoop.equals("-") && isNum(cAt(i-1)) && !isExponentSign(i))) {
							
							if (toLoop.equals("+")) {							
								spotsRemoved = 0;
								spotStart = i;							
								toWork1 = getNum(i, -1);							
								toWork2 = getNum(i + 1, 1);
			
								try {													
									toWork1 = String.valueOf((Double.parseDouble(toWork1))+(Double.parseDouble(toWork2)));
									newContent(toWork1);
									i = -1;
								}
								catch (Exception oops){
									System.err.println("ERROR: Could not do Addition!");
									errorRaised = "Bad Character Added"; 
								}
							} else {						
								spotsRemoved = 0;
								spotStart = i;							
								toWork1 = getNum(i, -1);													
								toWork2 = getNum(i + 1, 1);
			
								try {								
									toWork1 = String.valueOf((Double.parseDouble(toWork1))-(Double.parseDouble(toWork2)));
									newContent(toWork1);
									i = -1;												
								}
								catch (Exception oops){
									System.err.println("ERROR: Could not do Subtraction!");
									errorRaised = "Bad Character Subtracted";
								}
							}
						}
			}
			} catch (Exception oof) {

			}
		}
	}
	
	/**
	 * Any out-of-range index, including -1, gives "", so neighbours at both ends can be tested
	 * without bounds checks.
	 */
	private String cAt(int ind) {
		String toRet = "";
		try {
			toRet = String.valueOf(content.charAt(ind));
		} catch (java.lang.StringIndexOutOfBoundsException oof) {

		}
		return toRet;
	}
	
	/**
	 * Reads the number next to pos: direction > 0 reads rightwards from pos, otherwise leftwards
	 * from pos - 1. It adds the characters it covers to spotsRemoved; the leftward read also sets
	 * spotStart. Example "2*3" at i = 1: the left read gives "2", change 1, spotStart 0; the right
	 * read gives "3", change 2; spotsRemoved 3, so newContent swaps all of "2*3" for "6.0".
	 * A minus that isExponentSign is read as part of the number.
	 */
	private String getNum(int pos, int direction) {
		String toRet = "";
		int change = 1;
		boolean status = true;
		
		if (direction > 0) {
			// A minus with no digit before it is the operand's sign. Example: in "2*-3" the read
			// at index 2 gives "-3" and a change of 3.
			if (cAt(pos).equals("-") && !isNum(cAt(pos-1))) {
				do {
					pos ++;
					try {
						status = isNum(cAt(pos)) || isExponentSign(pos);
						if (status) {
							change ++;
							toRet += cAt(pos);
						}
					} catch (Exception oof) {
						status = false;
					}
				}	while (status);
				change ++;
				toRet = "-" + toRet;
			}
			else {
				// Steps back one place so the first increment in the loop lands on pos.
				pos --;
				do {
					pos ++;
					try {
						status = isNum(cAt(pos)) || isExponentSign(pos);
						if (status) {
							change ++;
							toRet += cAt(pos);
						}
					} catch (Exception oof) {
						status = false;
					}
				}	while (status);	
			}
		} else {
			do {
				pos --;
				try {
					status = isNum(cAt(pos)) || isExponentSign(pos);
					if (status) {
						change++;
						toRet = cAt(pos) + toRet;
					}
					// Example "-3+5": the leftward read gives "3", then takes the leading "-" and
					// ends with a span of 2 and spotStart 0. With the right span of 2, newContent
					// replaces all four characters with "2.0".
					if (cAt(pos).equals("-") && !isNum(cAt(pos-1))) {
						change++;
						pos--;
						toRet = "-" + toRet;
					}
				} catch (Exception oof) {
					status = false;
					}
				}	while (status);
			// Removes the starting 1 so the left span counts only the operand. The operator stays
			// covered by the rightward read.
			change--;
			spotStart = pos + 1;
		}
		spotsRemoved += change;
		return toRet;
	}
	
	/**
	 * Accepts whatever Double.parseDouble parses, plus "." and "E", so digits, decimal points and
	 * exponent markers are all read as part of a number.
	 */
	private boolean isNum (String testNum) {
		boolean toR = true;
		try {
			Double.parseDouble(testNum);
		}
		catch (Exception oops) {
			if (testNum.equals(".")) {
				toR = true;
			} else if (testNum.equals("E")) {
				toR = true;
			} else {
				toR = false;
			}
		}
		return toR;
	}
	
	/**
	 * A minus right after "E" is the sign of an exponent, as in "1.0E-4", not an operator.
	 */
	private boolean isExponentSign (int pos) {
		return cAt(pos).equals("-") && cAt(pos-1).equals("E");
	}
	
	private void newContent (String piece){
		// Deletes spotsRemoved characters from spotStart, then inserts piece at that same
		// position.
		content = content.substring(0, spotStart) + content.substring(spotStart + spotsRemoved, content.length());
		String beginning = content.substring(0, spotStart);
		String end = content.substring(spotStart, content.length());
		content = beginning + piece + end;
		spotsRemoved = 0;
	}
	
	private void checkAnswer() {
		try {
			Double.parseDouble(content);
		}
		catch (Exception oops) {
			errorRaised = "You did something wrong! Usage is /calc <equation>";
		}
	}
	
	/**
	 * Inserts the implicit "*" signs, e.g. "2(3)" becomes "2*(3)", "(2)3" becomes "(2)*3", "2√4"
	 * becomes "2*√4" and "2X3" becomes "2*X*3". Once X is substituted, a stored expression then
	 * already contains its products.
	 */
	private void specialCases(){
		String toLoop = "";
		
		for(int i = 0; i < content.length(); i++){
			toLoop = cAt(i);
			if (toLoop.equals("(") || toLoop.equals(")") || toLoop.equals("√") || toLoop.equals("X")) {
				
				try {
					if (toLoop.equals("(") && isNum(cAt(i-1))) {
						content = content.substring(0, i) + "*" + content.substring(i, content.length());
					}
					if (toLoop.equals(")") && isNum(cAt(i+1))) {
						content = content.substring(0, i+1) + "*" + content.substring(i+1, content.length());
					}
					if (toLoop.equals("√") && isNum(cAt(i-1))) {
						content = content.substring(0, i) + "*" + content.substring(i, content.length());
					}
					if (toLoop.equals("X")) {
						if (isNum(cAt(i-1))) {
							content = content.substring(0, i) + "*" + content.substring(i, content.length());
						}
						if (isNum(cAt(i+1))) {
							content = content.substring(0, i+1) + "*" + content.substring(i+1, content.length());
						}
					}
				} catch (Exception oof){
		
				}
			}
		}
	}
}
