/*
 * A value object describing a typeface to resolve: font family, weight, style, synthesis and a
 * resource loader cache key. Two requests are equal when all five fields match, and hashCode
 * combines the same five fields with multiplier 31. toString prints style and synthesis by name.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {
   public final FontFamily fontFamily;
   public final FontWeightSpec fontWeight;
   public final int fontStyle;
   public final int fontSynthesis;
   public final Object resourceLoaderCacheKey;

   public TypefaceRequest(FontFamily fontFamily, FontWeightSpec fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
      this.fontFamily = fontFamily;
      this.fontWeight = fontWeight;
      this.fontStyle = fontStyle;
      this.fontSynthesis = fontSynthesis;
      this.resourceLoaderCacheKey = resourceLoaderCacheKey;
   }

   /**
    * Family, weight and cache key are compared with null-tolerant equality, style and synthesis as
    * ints; the first mismatch returns false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypefaceRequest)) {
         return false;
      } else {
         TypefaceRequest request = (TypefaceRequest)other;
         if (!Intrinsics.areEqual(this.fontFamily, request.fontFamily)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fontWeight, request.fontWeight)) {
            return false;
         } else if (this.fontStyle == request.fontStyle && this.fontSynthesis == request.fontSynthesis) {
            if (!Intrinsics.areEqual(this.resourceLoaderCacheKey, request.resourceLoaderCacheKey)) {
               return false;
            } else {
               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      FontFamily family = this.fontFamily;
      // A null family or cache key adds 0, but fontWeight is read directly, so hashCode needs a
      // non-null weight even though equals accepts null.
      int hash = ((family == null ? 0 : family.hashCode()) * 31 + this.fontWeight.weight) * 31;
      int styleHash = HashSupport.combine(this.fontStyle, hash, 31);
      int synthesisHash = HashSupport.combine(this.fontSynthesis, styleHash, 31);
      Object key = this.resourceLoaderCacheKey;
      return synthesisHash + (key != null ? key.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TypefaceRequest(fontFamily=");
      builder.append(this.fontFamily);
      builder.append(", fontWeight=");
      builder.append(this.fontWeight);
      builder.append(", fontStyle=");
      int value = this.fontStyle;
      String style;
      // Unknown codes print as Invalid; e.g. style 1 with synthesis 65535 prints fontStyle=Italic,
      // fontSynthesis=All.
      if (value == 0) {
         style = "Normal";
      } else if (value == 1) {
         style = "Italic";
      } else {
         style = "Invalid";
      }

      builder.append(style);
      builder.append(", fontSynthesis=");
      value = this.fontSynthesis;
      String synthesis;
      if (value == 0) {
         synthesis = "None";
      } else if (value == 1) {
         synthesis = "Weight";
      } else if (value == 2) {
         synthesis = "Style";
      } else if (value == 65535) {
         synthesis = "All";
      } else {
         synthesis = "Invalid";
      }

      builder.append(synthesis);
      builder.append(", resourceLoaderCacheKey=");
      builder.append(this.resourceLoaderCacheKey);
      builder.append(')');
      return builder.toString();
   }
}
