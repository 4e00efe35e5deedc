package unnamed;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends JsonValueAdapter {
   @Override
   public final Object read(JsonTokenReader reader) {
      // token 9 is a JSON null
      if (reader.peekToken() == 9) {
         reader.consumeNull();
         return null;
      } else {
         String text = reader.readString();
         // Splits on underscores, so "en_US" reads as language en and country US. Parts that are
         // absent stay null, and the constructor with fewer arguments is chosen. An empty string,
         // which write() gives for the root locale, reads as an empty language.
         StringTokenizer tokenizer = new StringTokenizer(text, "_");
         String language;
         if (tokenizer.hasMoreElements()) {
            language = tokenizer.nextToken();
         } else {
            language = "";
         }

         String country;
         if (tokenizer.hasMoreElements()) {
            country = tokenizer.nextToken();
         } else {
            country = null;
         }

         String variant;
         if (tokenizer.hasMoreElements()) {
            variant = tokenizer.nextToken();
         } else {
            variant = null;
         }

         if (country == null && variant == null) {
            return new Locale(language);
         } else {
            return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
         }
      }
   }

   @Override
   public final void write(JsonTokenWriter writer, Object value) {
      Locale locale = (Locale)value;
      String text;
      if (locale == null) {
         text = null;
      } else {
         // Locale.toString joins its parts with underscores, which is the form read() splits back
         // apart.
         text = locale.toString();
      }

      writer.writeString(text);
   }
}
