// Stand-in for the host: chat text. A translation is sent as its key and arguments, for the
// client to translate.
package net.minecraft.util.text

interface ITextComponent {
    fun func_150254_d(): String
}

class StringTextComponent(private val text: String) : ITextComponent {
    override fun func_150254_d() = text
}

class TranslationTextComponent(val key: String, vararg val args: Any) : ITextComponent {
    override fun func_150254_d() = if (args.isEmpty()) key else "$key ${args.joinToString()}"
}
