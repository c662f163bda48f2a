package dog.mouse.bedwars.map

import java.io.Serializable

/**
 * One map of the catalogue: its name, its description, its map file under assets/duet/ and its
 * preview image under assets/solo/. Sleep receives it in the extra "afas".
 */
class ModeMinecraft(
    val name: String,
    val description: String,
    val file: String,
    val preview: String
) : Serializable
