/*
 * Extension point whose append adds entries to a FabricLanguageProvider.TranslationBuilder.
 */
package dev.rbn.dismember.registrate;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

public abstract class LangAddition {

    public abstract void append(FabricLanguageProvider.TranslationBuilder builder);
}
