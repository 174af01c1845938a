/*
 * Wraps a raw configuration value with null-aware checks and string and boolean conversions.
 */
package it.dado997.MineMania.Storage.System;

public class Result
{
    private Object object;
    public Result(Object object)
    {
        this.object = object;
    }
    public String toString()
    {
        // Throws on a null value, so check isNull first.
        return this.object.toString();
    }
    public boolean toBoolean()
    {
        return this.object != null && Boolean.parseBoolean(this.toString());
    }
    public boolean isNull()
    {
        // A nested section prints as a MemorySection, so a key holding a section counts as unset.
        return this.object == null || this.object.toString().contains("MemorySection");
    }
    public Object asObject()
    {
        return object;
    }
}
