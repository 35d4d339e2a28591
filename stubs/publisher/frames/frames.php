{
 "flowerframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/flower1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/flower2.png"
  }
 ],
 "roseframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/rose1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/rose2.png"
  }
 ],
 "diamondframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/diamond1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/diamond2.png"
  }
 ],
 "heartframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/heart1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/heart2.png"
  }
 ],
 "fireframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/fire1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/fire2.png"
  }
 ],
 "loveframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/love1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/love2.png"
  }
 ],
 "natureframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/nature1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/nature2.png"
  }
 ],
 "beachframes": [
  {
   "frameimage": "http://www.frames-publisher.example/frames/beach1.png"
  },
  {
   "frameimage": "http://www.frames-publisher.example/frames/beach2.png"
  }
 ]
}
