/*
 * Builds Dream's map list. It reads every entry of assets/maps.txt, optionally narrows them to the
 * names DBH stores, and shows the result in a RecyclerView whose rows hold the name and a preview
 * decoded from assets/solo. The favourites choice travels in the fragment arguments under "fav",
 * set by of(), so onCreateView needs those arguments and throws without them. A row tap hands the
 * tapped ModeMinecraft to Sleep through the activity, with request code 1.
 */
package dog.mouse.bedwars.map

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dog.mouse.bedwars.map.databinding.FragmentFBinding

/**
 * Dream's list of maps in fragment_f: the whole catalogue of assets/maps.txt, or with "fav" set
 * only the maps that DBH keeps. A tap on a row opens the map in Sleep.
 */
class MapList : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFBinding.inflate(inflater, container, false)
        var maps = catalogue()
        // Filtering keeps catalogue order, not the order DBH returns, and a stored name with no
        // catalogue line is dropped.
        if (requireArguments().getBoolean("fav")) {
            val names = DBH(requireContext()).getFavorites()
            maps = maps.filter { it.name in names }
        }
        binding.recylcerFavoriteMods.layoutManager = LinearLayoutManager(context)
        binding.recylcerFavoriteMods.adapter = Rows(maps)
        return binding.root
    }

    // Each line of maps.txt is one map: name|description|map file|preview.
    private fun catalogue(): List<ModeMinecraft> =
        requireContext().assets.open("maps.txt").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map {
                // Destructuring needs at least four fields, so a line with fewer throws; fields
                // after the fourth are ignored. For example, "A|B|a.mcworld|a.png" gives name A
                // and preview a.png.
                val (name, description, file, preview) = it.split("|")
                ModeMinecraft(name, description, file, preview)
            }.toList()
        }

    private inner class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.map_name)
        val preview: ImageView = view.findViewById(R.id.map_preview)
    }

    private inner class Rows(private val maps: List<ModeMinecraft>) :
        RecyclerView.Adapter<Row>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(layoutInflater.inflate(R.layout.item_map, parent, false))

        override fun getItemCount() = maps.size

        override fun onBindViewHolder(row: Row, position: Int) {
            val map = maps[position]
            row.name.text = map.name
            // Each bind decodes the preview again from assets, and the stream is closed once the
            // bitmap is made.
            requireContext().assets.open("solo/" + map.preview).use {
                row.preview.setImageBitmap(BitmapFactory.decodeStream(it))
            }
            row.itemView.setOnClickListener {
                // Started from the activity, so that Sleep's answer reaches Dream.
                requireActivity().startActivityForResult(
                    Intent(requireContext(), Sleep::class.java).putExtra("afas", map), 1
                )
            }
        }
    }

    companion object {
        fun of(favourites: Boolean) = MapList().apply {
            arguments = Bundle().apply { putBoolean("fav", favourites) }
        }
    }
}
