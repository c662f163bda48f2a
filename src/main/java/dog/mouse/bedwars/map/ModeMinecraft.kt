package dog.mouse.bedwars.map

import java.io.Serializable

/**
 * One map of the catalogue: n its name, d its description, f its map file under assets/duet/ and p
 * its preview image under assets/solo/. Sleep receives it in the extra "afas".
 */
class ModeMinecraft(val n: String, val d: String, val f: String, val p: String) : Serializable
