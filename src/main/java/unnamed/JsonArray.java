/*
 * Parses a JSON array from a tokener into a Vector of values and gives indexed access to them.
 */
package unnamed;

import java.util.Vector;

public final class JsonArray
{
    private Vector values;
    
    public JsonArray()
    {
    	this.values = new Vector();
    }
    
    public JsonArray(JsonTokener json) throws JsonException
    {
    	this();
    	if(json.nextClean() != '[')
            throw json.syntaxError("A JSONArray text must start with '['");
        if(json.nextClean() == ']') 
            return;
        
        json.back();
        // An empty slot before a comma becomes null, and ';' also separates elements. A separator
        // right before ']' ends the array, so "[1,,2]" yields 1, null, 2.
        do
        {
            if(json.nextClean() == ',')
            {
                json.back();
                values.addElement(null);
            } 
            else
            {
                json.back();
                values.addElement(json.nextValue());
            }
            switch(json.nextClean())
            {
	            case ',':
	            case ';':
	                if(json.nextClean() == ']')
	                    return;
	                json.back();
	                break;
	
	            case ']':
	                return;
	
	            default:
	                throw json.syntaxError("Expected a ',' or ']'");
            }
        } while(true);
    }
    
    public final Object get(int i) throws JsonException
    {
    	// Out-of-range indices and null slots both throw, so get(1) on the array from "[1,,2]"
    	// fails while size() reports 3.
    	Object o = 0 <= i && i < values.size() ? values.elementAt(i) : null;
        if(o == null)
            throw new JsonException("JSONArray[" + i + "] not found.");
        else
            return o;
    }
    
    public final int size()
    {
    	return values.size();
    }
}
