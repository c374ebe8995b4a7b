/*
 * Holds one cookie's name, value, domain and expiry and saves it as a Persistable through data
 * streams. It is registered by type name so it can be recreated by name.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Cookie implements Persistable {
    private String name;
    private String value;
    private String domain;
    private long expires;
    
    /**
     * Private and never reassigned here, so isEnabled always returns true.
     */
    private static boolean enabled = true;

    public static String COOKIE_TYPE = "Cookies";

    // Registers this class under the "Cookie" type name
    static {    
      ClassRegistry.register("Cookie", Cookie.class);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    // Optional fields are preceded by a presence flag
    public final void write(DataOutputStream stream) throws IOException {
      // The layout is the name, a value flag and value, a domain flag and domain, then expires.
      // For value null and domain "a" that is UTF name, false, true, UTF "a", long, and read must
      // consume them in the same order.
      stream.writeUTF(this.name);
      if(this.value != null) {
         stream.writeBoolean(true);
         stream.writeUTF(this.value);
      } else {
         stream.writeBoolean(false);
      }

      if(this.domain != null) {
         stream.writeBoolean(true);
         stream.writeUTF(this.domain);
      } else {
         stream.writeBoolean(false);
      }

      stream.writeLong(this.expires);
   }

   /**
    * Reads the fields in the order write produced them. A false flag leaves value or domain as it
    * was, so reading into a reused Cookie keeps its old value.
    */
   public final void read(DataInputStream stream) throws IOException {
      this.name = stream.readUTF();
      if(stream.readBoolean()) {
         this.value = stream.readUTF();
      }

      if(stream.readBoolean()) {
         this.domain = stream.readUTF();
      }

      this.expires = stream.readLong();
   }

   public final String getTypeName() {
      return "Cookie";
   }

   public String toString() {
      return new StringBuffer().append("name = ").append(this.name).append(" value = ").append(this.value).append(" domain = ").append(this.domain).toString();
   }
   
   public static boolean isEnabled()
   {
    return enabled;
   }
}
