/*
 * Checked exception that keeps its own copy of the message. toString returns that copy alone, so
 * it returns null for the no-argument and cause-only constructors.
 */
package com.normevo.kwhttp.download;

public class ExceedLimitException extends Exception
{
    public static final long serialVersionUID = 0x1L;
    public String message;

    public ExceedLimitException()
    {
    }
    
    public ExceedLimitException(String message)
    {
        super(message);
        this.message = message;
    }

    /**
     * Leaves message null, so toString returns null even though the cause is set.
     */
    public ExceedLimitException(Throwable cause)
    {
        super(cause);
    }
    
    public ExceedLimitException(String message, Throwable cause)
    {
        super(message, cause);
        this.message = message;
    }
    
    @Override
    public String toString()
    {
        return message;
    }
}
