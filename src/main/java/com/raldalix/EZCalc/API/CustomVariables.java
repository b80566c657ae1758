package com.raldalix.EZCalc.API;

/**
 * Used for handling custom variables for users.
 */
public class CustomVariables
{
    /**
     * When true, setValue is ignored and the constructor value is permanent.
     */
    private boolean constant;
    private String varValue;

    /**
    * Constructer for Custom Variables. Define if you want your variable to be a constant,
    * and what the value of the constant (or default.)
    *
    * @param constant boolean - Is this variable a constant?
    * @param value String - The value of this variable.
    */
    public CustomVariables(boolean constant, String value)
    {
        // Both branches store the value; only the constant flag differs.
        if (constant)
        {
            this.constant = true;
            varValue = value;
        } else
        {
            this.constant = false;
            varValue = value;
        }
    }

    /**
    * Sets the value of this variable. Does not work if this variable is set as a constant.
    *
    * @param value String - The value to set this variable to.
    */
    public void setValue(String value)
    {
        // Silently does nothing for constants; callers get no signal that the value was kept.
        if (!constant)
        {
            varValue = value;
        }
    }

    /**
    * Gets the value of this variable.
    *
    * @return String - The value of this variable.
    */
    public String getValue()
    {
        return varValue;
    }
}
