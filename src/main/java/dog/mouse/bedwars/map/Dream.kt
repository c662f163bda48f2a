package dog.mouse.bedwars.map

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dog.mouse.bedwars.map.databinding.ActivityHBinding

/**
 * Catalogue screen: all maps, or only the favourites, in frgmCont. A tap on a row opens Sleep,
 * whose back button answers 4321; the list shown is then made anew, so that a favourite changed
 * there shows here.
 */
class Dream : AppCompatActivity() {

    private lateinit var binding: ActivityHBinding
    private var favourites = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAll.setOnClickListener { show(false) }
        binding.btnFav.setOnClickListener { show(true) }
        show(false)
    }

    private fun show(favourites: Boolean) {
        this.favourites = favourites
        supportFragmentManager.beginTransaction()
            .replace(binding.frgmCont.id, MapList.of(favourites))
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 4321) {
            show(favourites)
        }
    }
}
